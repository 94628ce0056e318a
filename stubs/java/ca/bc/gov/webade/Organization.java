// Stand-in for the host framework's organization: the fields the datastore sets, with getters.
package ca.bc.gov.webade;

import java.util.Date;

public class Organization {

	private long organizationId;
	private String name;
	private String description;
	private String organizationType;
	private Date effectiveDate;
	private Date expiryDate;
	private Object ministryInfo;

	public long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(long organizationId) {
		this.organizationId = organizationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOrganizationType() {
		return organizationType;
	}

	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Object getMinistryInfo() {
		return ministryInfo;
	}

	public void setMinistryInfo(Object ministryInfo) {
		this.ministryInfo = ministryInfo;
	}
}
