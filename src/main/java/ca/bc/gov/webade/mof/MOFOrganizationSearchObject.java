package ca.bc.gov.webade.mof;

import ca.bc.gov.webade.LongSearchAttribute;
import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.TextSearchAttribute;

/**
 * MOFOrganizationSearchObject represents an instance of an Organization, and contains
 * criteria for searches in the datastore.  Attributes are used to define
 * metadata about the attribute, including how the attribute can be searched.
 */
public final class MOFOrganizationSearchObject extends OrganizationSearchObject
{
	
	/** Search Metadata for the client's number. */
	private TextSearchAttribute clientNumber = new TextSearchAttribute();
	
	/** Search Metadata for the client's name. */
	private TextSearchAttribute clientName = new TextSearchAttribute();
	
	/** Search Metadata for the organization's code. */
	private TextSearchAttribute orgUnitCode = new TextSearchAttribute();
	
	/** Search Metadata for the organization's name. */
	private TextSearchAttribute orgUnitName = new TextSearchAttribute();

	/** Search Metadata for the organization's unit number. */
	private LongSearchAttribute orgUnitNo = new LongSearchAttribute();

	/**
	 * Creates a search object with empty search attributes.
	 */
	public MOFOrganizationSearchObject() {
		// Every attribute is created when its field is declared, so the getters never return null
		// and the datastore calls getSearchValue on them without null checks.
		super();
	}

	/**
	 * Gets search metadata for the client's name.
	 * @return ca.bc.gov.webade.TextSearchAttribute
	 */
	public TextSearchAttribute getClientName()
	{
		// Each getter returns the instance held in the field, so callers set search criteria by
		// changing the returned attribute directly.
		return clientName;
	}
	/**
	 * Gets search metadata for the client's number.
	 * @return ca.bc.gov.webade.TextSearchAttribute
	 */
	public TextSearchAttribute getClientNumber()
	{
		return clientNumber;
	}
	/**
	 * Gets search metadata for the organization's code.
	 * @return ca.bc.gov.webade.TextSearchAttribute
	 */
	public TextSearchAttribute getOrgUnitCode()
	{
		return orgUnitCode;
	}
	/**
	 * Gets search metadata for the organization's name.
	 * @return ca.bc.gov.webade.TextSearchAttribute
	 */
	public TextSearchAttribute getOrgUnitName()
	{
		return orgUnitName;
	}
	/**
	 * Gets search metadata for the organization's unit number.
	 * @return ca.bc.gov.webade.LongSearchAttribute
	 */
	public LongSearchAttribute getOrgUnitNo()
	{
		return orgUnitNo;
	}
}
