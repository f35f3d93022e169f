package jclient;

/**
 * The answer to a contract lookup: the text that was looked up.
 */
public class LookupResponse {

	private final String reference;

	public LookupResponse(String reference) {
		this.reference = reference;
	}

	public String getReference() {
		return reference;
	}
}
