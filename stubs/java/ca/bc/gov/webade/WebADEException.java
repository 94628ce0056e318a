// Stand-in for the host framework's checked exception, which the datastore throws.
package ca.bc.gov.webade;

public class WebADEException extends Exception {

	public WebADEException(String message, Throwable cause) {
		super(message, cause);
	}
}
