// Stand-in for the host framework's organization search criteria: type code and name.
package ca.bc.gov.webade;

public class OrganizationSearchObject {

	private TextSearchAttribute organizationTypeCode = new TextSearchAttribute();

	private TextSearchAttribute name = new TextSearchAttribute();

	public TextSearchAttribute getOrganizationTypeCode() {
		return organizationTypeCode;
	}

	public TextSearchAttribute getName() {
		return name;
	}
}
