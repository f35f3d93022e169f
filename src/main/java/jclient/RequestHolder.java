package jclient;

/**
 * The id of the contract request an order is waiting on (0 for none).
 */
public class RequestHolder {
	private volatile int requestId;

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}
}
