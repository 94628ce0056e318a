// Stand-in for the host framework's connection proxy, over a JDBC URL. PostgreSQL stands in for
// Oracle: the connection handed out turns Oracle's cursor type -10, registered for an out
// parameter, into Types.REF_CURSOR, which the PostgreSQL driver reports for a refcursor.
package ca.bc.gov.webade;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;

public class ConnectionProxy {

	private final String url;

	public ConnectionProxy(String url) {
		this.url = url;
	}

	public Object getADEConnection() throws SQLException {
		Connection conn = DriverManager.getConnection(url);
		// A PostgreSQL refcursor lives only inside its transaction.
		conn.setAutoCommit(false);
		return wrap(Connection.class, conn);
	}

	public void releaseADEConnection(Connection conn) throws SQLException {
		if (conn != null) {
			conn.close();
		}
	}

	private static Object wrap(Class type, Object target) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("registerOutParameter") && Integer.valueOf(-10).equals(args[1])) {
				args[1] = Integer.valueOf(Types.REF_CURSOR);
			}
			try {
				Object result = method.invoke(target, args);
				return method.getName().equals("prepareCall") ? wrap(CallableStatement.class, result) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
}
