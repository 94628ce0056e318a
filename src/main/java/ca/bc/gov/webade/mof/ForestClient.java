package ca.bc.gov.webade.mof;

/**
 * ForestClient is the ministry information of an organization that is a MOF forest client.
 */
public final class ForestClient {

	/** The client's number. */
	private String clientNumber;

	/** The client's name. */
	private String clientName;

	/**
	 * Gets the client's number.
	 * @return the client number
	 */
	public String getClientNumber() {
		return clientNumber;
	}

	/**
	 * Sets the client's number.
	 * @param clientNumber the client number
	 */
	public void setClientNumber(String clientNumber) {
		this.clientNumber = clientNumber;
	}

	/**
	 * Gets the client's name.
	 * @return the client name
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * Sets the client's name.
	 * @param clientName the client name
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
}
