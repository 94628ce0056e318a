// A short example that plays the host framework: it hands MOFOrganizationDatastore a
// ConnectionProxy, then loads one organization by number or finds them by name=value criteria.
package ca.bc.gov.webade;

import ca.bc.gov.webade.mof.ForestClient;
import ca.bc.gov.webade.mof.MOFOrganizationDatastore;
import ca.bc.gov.webade.mof.MOFOrganizationSearchObject;
import ca.bc.gov.webade.mof.OrgUnit;

import java.util.Iterator;

public class ExampleHost {

	public static void main(String[] args) {
		MOFOrganizationDatastore datastore = new MOFOrganizationDatastore();
		datastore.init(new ConnectionProxy(System.getProperty("jdbc.url", "jdbc:postgresql://localhost:5432/test?user=postgres")));
		try {
			if (args.length == 1 && args[0].matches("\\d+")) {
				Organization org = datastore.loadOrganization(Long.parseLong(args[0]));
				System.out.println(org == null ? "not found" : describe(org));
				return;
			}
			MOFOrganizationSearchObject search = (MOFOrganizationSearchObject) datastore.getOrganizationSearchMetadata();
			for (int i = 0; i < args.length; i++) {
				String[] pair = args[i].split("=", 2);
				if (pair[0].equals("orgUnitNo")) {
					search.getOrgUnitNo().setSearchValue(Long.parseLong(pair[1]));
				} else {
					textCriterion(search, pair[0]).setSearchValue(pair[1]);
				}
			}
			for (Iterator it = datastore.findOrganizations(search).iterator(); it.hasNext();) {
				System.out.println(describe((Organization) it.next()));
			}
		} catch (WebADEException e) {
			System.out.println(e.getMessage());
		}
	}

	private static TextSearchAttribute textCriterion(MOFOrganizationSearchObject search, String name) {
		switch (name) {
		case "typeCode": return search.getOrganizationTypeCode();
		case "name": return search.getName();
		case "clientNumber": return search.getClientNumber();
		case "clientName": return search.getClientName();
		case "orgUnitCode": return search.getOrgUnitCode();
		case "orgUnitName": return search.getOrgUnitName();
		default: throw new IllegalArgumentException("Unknown criterion: " + name);
		}
	}

	private static String describe(Organization org) {
		Object info = org.getMinistryInfo();
		String ministry;
		if (info instanceof OrgUnit) {
			OrgUnit unit = (OrgUnit) info;
			ministry = "org unit " + unit.getOrgUnitNo() + " " + unit.getOrgUnitCode() + " " + unit.getOrgUnitName();
		} else {
			ForestClient client = (ForestClient) info;
			ministry = "forest client " + client.getClientNumber() + " " + client.getClientName();
		}
		return org.getOrganizationId() + " " + org.getName() + " (" + org.getDescription() + "), type "
				+ org.getOrganizationType() + ", effective " + org.getEffectiveDate() + ", expires "
				+ org.getExpiryDate() + ", " + ministry;
	}
}
