// Stand-in for the host framework's database datastore base: the host hands it a ConnectionProxy.
package ca.bc.gov.webade;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class WebADEDatabaseDatastore {

	private ConnectionProxy connectionProxy;

	public void init(ConnectionProxy connectionProxy) {
		this.connectionProxy = connectionProxy;
	}

	protected void isInitialized() throws WebADEException {
		if (connectionProxy == null) {
			throw new WebADEException("The datastore was not handed a connection proxy.", null);
		}
	}

	protected ConnectionProxy getConnectionProxy() {
		return connectionProxy;
	}

	protected void closeResultSet(ResultSet rs) throws SQLException {
		if (rs != null) {
			rs.close();
		}
	}

	protected void closeStatement(Statement stmt) throws SQLException {
		if (stmt != null) {
			stmt.close();
		}
	}
}
