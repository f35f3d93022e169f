package jfix;

/**
 * The end of the answers to a request, by the request's id.
 */
public class FixEndMessage {

	private final String requestId;

	public FixEndMessage(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestId() {
		return requestId;
	}
}
