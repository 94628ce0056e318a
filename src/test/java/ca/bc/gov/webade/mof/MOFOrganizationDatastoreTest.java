package ca.bc.gov.webade.mof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ca.bc.gov.webade.ConnectionProxy;
import ca.bc.gov.webade.Organization;
import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.WebADEException;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.postgresql.copy.CopyManager;
import org.postgresql.core.BaseConnection;

/**
 * Tests MOFOrganizationDatastore against the database that jdbc.url names, loaded with
 * stubs/webade_4_mof_org.sql and stubs/organizations.csv.
 */
public class MOFOrganizationDatastoreTest {

	/** The JDBC URL of the test database. */
	private static final String URL = System.getProperty("jdbc.url", "jdbc:postgresql://localhost:5432/test?user=postgres");

	/**
	 * Loads the schema and the sample rows.
	 * @throws Exception when they can't be loaded
	 */
	@BeforeClass
	public static void loadDatabase() throws Exception {
		try (Connection conn = DriverManager.getConnection(URL)) {
			conn.createStatement().execute(new String(Files.readAllBytes(Paths.get("stubs/webade_4_mof_org.sql")), "UTF-8"));
			new CopyManager(conn.unwrap(BaseConnection.class)).copyIn(
					"copy webade_4_mof_org.mof_organization from stdin csv header", new FileReader("stubs/organizations.csv"));
		}
	}

	/**
	 * Creates a datastore handed a ConnectionProxy, as the host does.
	 * @param url the JDBC URL
	 * @return the datastore
	 */
	private static MOFOrganizationDatastore datastore(String url) {
		MOFOrganizationDatastore datastore = new MOFOrganizationDatastore();
		datastore.init(new ConnectionProxy(url));
		return datastore;
	}

	/**
	 * Finds organizations and returns their ids in order.
	 * @param search the criteria
	 * @return the ids, as text
	 * @throws WebADEException when the find fails
	 */
	private static String findIds(OrganizationSearchObject search) throws WebADEException {
		StringBuffer ids = new StringBuffer();
		List orgs = datastore(URL).findOrganizations(search);
		for (int i = 0; i < orgs.size(); i++) {
			ids.append(((Organization) orgs.get(i)).getOrganizationId()).append(' ');
		}
		return ids.toString().trim();
	}

	/**
	 * MOF criteria set on the search metadata drive findOrganizations.
	 * @throws Exception on failure
	 */
	@Test
	public void searchMetadataCriteriaDriveFind() throws Exception {
		MOFOrganizationSearchObject search = (MOFOrganizationSearchObject) datastore(URL).getOrganizationSearchMetadata();
		search.getOrgUnitCode().setSearchValue("D%");
		assertEquals("5", findIds(search));
	}

	/**
	 * loadOrganization gives an organization with its org unit or forest client, or null.
	 * @throws Exception on failure
	 */
	@Test
	public void loadOrganization() throws Exception {
		Organization org = datastore(URL).loadOrganization(1);
		assertEquals(1, org.getOrganizationId());
		assertEquals("Coast Region", org.getName());
		assertEquals("Coast forest region office", org.getDescription());
		assertEquals("ORGUNIT", org.getOrganizationType());
		assertEquals("2001-04-01", org.getEffectiveDate().toString());
		assertEquals("2099-12-31", org.getExpiryDate().toString());
		OrgUnit unit = (OrgUnit) org.getMinistryInfo();
		assertEquals(1001, unit.getOrgUnitNo());
		assertEquals("RCO", unit.getOrgUnitCode());
		assertEquals("Coast Forest Region", unit.getOrgUnitName());

		ForestClient client = (ForestClient) datastore(URL).loadOrganization(2).getMinistryInfo();
		assertEquals("00012345", client.getClientNumber());
		assertEquals("ACME TIMBER LTD", client.getClientName());

		assertNull(datastore(URL).loadOrganization(99));
	}

	/**
	 * findOrganizations with MOF criteria gives the matches in order, each with its ministry
	 * information, and an empty list when none match.
	 * @throws Exception on failure
	 */
	@Test
	public void findOrganizationsWithMofCriteria() throws Exception {
		MOFOrganizationSearchObject search = new MOFOrganizationSearchObject();
		search.getClientName().setSearchValue("ACME%");
		assertEquals("2 3", findIds(search));
		Organization org = (Organization) datastore(URL).findOrganizations(search).get(1);
		assertEquals("00067890", ((ForestClient) org.getMinistryInfo()).getClientNumber());

		search = new MOFOrganizationSearchObject();
		search.getOrgUnitNo().setSearchValue(1002);
		org = (Organization) datastore(URL).findOrganizations(search).get(0);
		assertEquals("DKA", ((OrgUnit) org.getMinistryInfo()).getOrgUnitCode());

		search.getClientNumber().setSearchValue("00012345");
		assertEquals("", findIds(search));
	}

	/**
	 * A plain OrganizationSearchObject searches by type code and name alone.
	 * @throws Exception on failure
	 */
	@Test
	public void plainSearchObjectUsesTypeCodeAndName() throws Exception {
		OrganizationSearchObject search = new OrganizationSearchObject();
		search.getOrganizationTypeCode().setSearchValue("CLIENT");
		search.getName().setSearchValue("Acme L%");
		assertEquals("3", findIds(search));
	}

	/**
	 * A row without an org unit number or client gives a ForestClient holding nulls.
	 * @throws Exception on failure
	 */
	@Test
	public void rowWithoutMinistryColumnsGivesEmptyForestClient() throws Exception {
		ForestClient client = (ForestClient) datastore(URL).loadOrganization(4).getMinistryInfo();
		assertNull(client.getClientNumber());
		assertNull(client.getClientName());
	}

	/**
	 * A datastore never handed a ConnectionProxy throws WebADEException.
	 */
	@Test(expected = WebADEException.class)
	public void uninitializedDatastoreThrows() throws Exception {
		new MOFOrganizationDatastore().findOrganizations(new MOFOrganizationSearchObject());
	}

	/**
	 * An SQL failure comes back as WebADEException.
	 */
	@Test(expected = WebADEException.class)
	public void sqlFailureBecomesWebADEException() throws Exception {
		datastore("jdbc:postgresql://localhost:1/test?user=postgres").loadOrganization(1);
	}
}
