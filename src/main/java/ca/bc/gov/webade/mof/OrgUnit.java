package ca.bc.gov.webade.mof;

/**
 * OrgUnit is the ministry information of an organization that is a MOF organization unit.
 */
public final class OrgUnit {

	/** The org unit's number. */
	private long orgUnitNo;

	/** The org unit's code. */
	private String orgUnitCode;

	/** The org unit's name. */
	private String orgUnitName;

	/**
	 * Gets the org unit's number.
	 * @return the org unit number
	 */
	public long getOrgUnitNo() {
		return orgUnitNo;
	}

	/**
	 * Sets the org unit's number.
	 * @param orgUnitNo the org unit number
	 */
	public void setOrgUnitNo(long orgUnitNo) {
		this.orgUnitNo = orgUnitNo;
	}

	/**
	 * Gets the org unit's code.
	 * @return the org unit code
	 */
	public String getOrgUnitCode() {
		return orgUnitCode;
	}

	/**
	 * Sets the org unit's code.
	 * @param orgUnitCode the org unit code
	 */
	public void setOrgUnitCode(String orgUnitCode) {
		this.orgUnitCode = orgUnitCode;
	}

	/**
	 * Gets the org unit's name.
	 * @return the org unit name
	 */
	public String getOrgUnitName() {
		return orgUnitName;
	}

	/**
	 * Sets the org unit's name.
	 * @param orgUnitName the org unit name
	 */
	public void setOrgUnitName(String orgUnitName) {
		this.orgUnitName = orgUnitName;
	}
}
