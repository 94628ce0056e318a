package ca.bc.gov.webade.mof;

import ca.bc.gov.webade.Organization;
import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.WebADEDatabaseDatastore;
import ca.bc.gov.webade.WebADEException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * MOFOrganizationDatastore is the MOF extension of the WebADE Organization Datastore.
 * </p>
 * The Ministry of Forests (MOF) stores additional information for organizations.
 * Access to specific MOF records is controlled via the return of an <code>OrgUnit</code>
 * or a <code>ForestClient</code> object.
 */
public final class MOFOrganizationDatastore extends WebADEDatabaseDatastore {

	/** Column name for Org Unit Number. */
	private static final String COL_ORG_UNIT_NO   = "ORG_UNIT_NO";
	
	/** Column name for Org Unit Code. */
	private static final String COL_ORG_UNIT_CODE = "ORG_UNIT_CODE";
	
	/** Column name for Org Unit Name. */
	private static final String COL_ORG_UNIT_NAME = "ORG_UNIT_NAME";
	
	/** Column name for Client Number. */
	private static final String COL_CLIENT_NUMBER = "CLIENT_NUMBER";
	
	/** Column name for Client Name. */
	private static final String COL_CLIENT_NAME = "CLIENT_NAME";
	
	/** Name of the Oracle Function to get an Organization. */
	private static final String PROC_GET_MOF_ORGANIZATION = "GET_MOF_ORGANIZATION";
	
	/** Name of the Oracle Function to get an Organization Collection. */
	private static final String PROC_GET_MOF_ORGANIZATIONS = "GET_MOF_ORGANIZATIONS";
	
	/** Name of the MOF Oracle Package. */
	private static final String WEBADE_MOF_PACKAGE_NAME = "WEBADE_4_MOF_ORG";

	/**
	 * Constructor for MOFOrganizationDatastore.
	 */
	public MOFOrganizationDatastore() {
		super();
	}

	/**
	 * @see ca.bc.gov.webade.WebADEDatastore#getOrganizationSearchMetadata()
	 */
	public OrganizationSearchObject getOrganizationSearchMetadata(){
		return new MOFOrganizationSearchObject();
	}

	/**
	 * @see ca.bc.gov.webade.WebADEDatastore#loadOrganization(long)
	 */
	public Organization loadOrganization(long organizationId) throws WebADEException{
		
		// The initialization check runs before any connection is taken from the proxy.
		isInitialized();
		
		Organization org = null;
		Connection conn = null;
		CallableStatement cstmt = null;
		ResultSet rs = null;
		try{
			conn = (Connection)getConnectionProxy().getADEConnection();
			// The first placeholder receives the function's return value, so it is registered as
			// the out parameter and read back at index 1.
			cstmt = conn.prepareCall("{? = call " + WEBADE_MOF_PACKAGE_NAME + "." + PROC_GET_MOF_ORGANIZATION + "(?)}");
			
			// x tracks placeholder positions in order, so the binding order below must match the
			// placeholder order in the call string.
			int x = 1;
	
			//Bind outbound ResultSet (Oracle cursor type)
			cstmt.registerOutParameter(x++, -10);
			
			//Search Criteria
			cstmt.setLong(x++, organizationId);
			
			cstmt.execute();
			
			// Index 1 is the returned cursor registered above, not a search parameter.
			rs = (ResultSet)cstmt.getObject(1);
	
			// Only the first row is read; if no row matches, null is returned.
			if(rs.next()){				
				org = new Organization();
				org.setOrganizationId(rs.getLong("ORGANIZATION_ID"));
				org.setName(rs.getString("NAME"));
				org.setDescription(rs.getString("DESCRIPTION"));
				org.setOrganizationType(rs.getString("ORGANIZATION_TYPE_CODE"));
				org.setEffectiveDate(rs.getDate("EFFECTIVE_DATE"));
				org.setExpiryDate(rs.getDate("EXPIRY_DATE"));

				//Load the Ministry Specific information for the organization
				//based upon whether it is an OrgUnit or Client.
				rs.getLong(COL_ORG_UNIT_NO);
				// wasNull reports on the getLong just above, whose value is discarded; that read
				// must stay directly before this test. A null org unit number always yields a
				// ForestClient, even when the client columns are null too.
				if(!rs.wasNull()){
					org.setMinistryInfo(loadOrgUnit(rs));
				} else {
					org.setMinistryInfo(loadForestClient(rs));
				}
			}
	
		} catch(SQLException e){
			throw new WebADEException("SQL Exception occurred while retrieving application roles: " + e.getMessage(), e);
		} finally {
			// The result set is closed first, then the statement, and the connection is released
			// last.
			try{
				closeResultSet(rs);
				closeStatement(cstmt);
				getConnectionProxy().releaseADEConnection(conn);
			} catch(SQLException e){
				throw new WebADEException("SQL Exception occurred while retrieving application roles: " + e.getMessage(), e);
			}
		}
	
		return org;
	}

	/**
	 * @see ca.bc.gov.webade.WebADEDatastore#findOrganizations(ca.bc.gov.webade.OrganizationSearchObject)
	 */
	public List findOrganizations(OrganizationSearchObject searchObject) throws WebADEException{

		isInitialized();

		ArrayList orgs = new ArrayList();
		
		MOFOrganizationSearchObject mofso = null;
		// Any other search object leaves mofso null, so only the type code and name are searched
		// and every MOF-specific parameter is bound as null.
		if(searchObject instanceof MOFOrganizationSearchObject){
			mofso = (MOFOrganizationSearchObject)searchObject;
		}
		
		Connection conn = null;
		CallableStatement cstmt = null;
		ResultSet rs = null;
		try{
			conn = (Connection)getConnectionProxy().getADEConnection();
			// The seven inputs are type code, name, client number, client name, org unit number,
			// org unit code and org unit name, in that order.
			cstmt = conn.prepareCall("{? = call " + WEBADE_MOF_PACKAGE_NAME + "." + PROC_GET_MOF_ORGANIZATIONS + "(?, ?, ?, ?, ?, ?, ?)}");
			
			int x = 1;
	
			//Bind outbound ResultSet (Oracle cursor type)
			cstmt.registerOutParameter(x++, -10);
			
			//Search Criteria
			cstmt.setString(x++, searchObject.getOrganizationTypeCode().getSearchValue());
			cstmt.setString(x++, searchObject.getName().getSearchValue());
			cstmt.setString(x++, mofso == null ? null : mofso.getClientNumber().getSearchValue());
			cstmt.setString(x++, mofso == null ? null : mofso.getClientName().getSearchValue());
			// setLong cannot carry a null, so an unset org unit number is bound as a NUMERIC null.
			if(mofso != null && !mofso.getOrgUnitNo().isNull()){
				cstmt.setLong(x++, mofso.getOrgUnitNo().getSearchValue());
			} else {
				cstmt.setNull(x++, Types.NUMERIC);
			}
			cstmt.setString(x++, mofso == null ? null : mofso.getOrgUnitCode().getSearchValue());
			cstmt.setString(x++, mofso == null ? null : mofso.getOrgUnitName().getSearchValue());
	
			cstmt.execute();
			
			rs = (ResultSet)cstmt.getObject(1);
	
			// One Organization is built per cursor row, in cursor order; no rows gives an empty
			// list, never null.
			while(rs.next()){				
				Organization org = new Organization();
				org.setOrganizationId(rs.getLong("ORGANIZATION_ID"));
				org.setName(rs.getString("NAME"));
				org.setDescription(rs.getString("DESCRIPTION"));
				org.setOrganizationType(rs.getString("ORGANIZATION_TYPE_CODE"));
				org.setEffectiveDate(rs.getDate("EFFECTIVE_DATE"));
				org.setExpiryDate(rs.getDate("EXPIRY_DATE"));

				//Load the Ministry Specific information for the organization
				//based upon whether it is an OrgUnit or Client.
				rs.getLong(COL_ORG_UNIT_NO);
				if(!rs.wasNull()){
					org.setMinistryInfo(loadOrgUnit(rs));
				} else {
					org.setMinistryInfo(loadForestClient(rs));
				}

				orgs.add(org);
			}
	
		} catch(SQLException e){
			throw new WebADEException("SQL Exception occurred while retrieving application roles: " + e.getMessage(), e);
		} finally {
			try{
				closeResultSet(rs);
				closeStatement(cstmt);
				getConnectionProxy().releaseADEConnection(conn);
			} catch(SQLException e){
				throw new WebADEException("SQL Exception occurred while retrieving application roles: " + e.getMessage(), e);
			}
		}
	
		return orgs;
	}

	/**
	 * Instantiate a ForestClient Object using the information held within the ResultSet.
	 * @param rs An instance of <code>java.sql.ResultSet</code>.
	 * @return An instance of <code>ForestClient</code> based upon the information
	 * held in the <code>ResultSet</code>.
	 * @throws SQLException
	 */
	private ForestClient loadForestClient(ResultSet rs) throws SQLException {

		// Only the client columns are read; the org unit columns are ignored for clients.
		ForestClient client = new ForestClient();
		client.setClientNumber(rs.getString(COL_CLIENT_NUMBER));
		client.setClientName(rs.getString(COL_CLIENT_NAME));	

		return client;

	}

	/**
	 * Instantiate an OrgUnit Object using the information held within the ResultSet.
	 * @param rs An instance of <code>java.sql.ResultSet</code>.
	 * @return An instance of <code>OrgUnit</code> based upon the information
	 * held in the <code>ResultSet</code>.
	 * @throws SQLException
	 */
	private OrgUnit loadOrgUnit(ResultSet rs) throws SQLException {

		OrgUnit orgUnit = new OrgUnit();
		// The org unit number is read again here because the value read for the null test was
		// discarded.
		orgUnit.setOrgUnitNo(rs.getLong(COL_ORG_UNIT_NO));
		orgUnit.setOrgUnitCode(rs.getString(COL_ORG_UNIT_CODE));
		orgUnit.setOrgUnitName(rs.getString(COL_ORG_UNIT_NAME));	

		return orgUnit;
	}

}
