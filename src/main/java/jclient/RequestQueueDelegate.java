package jclient;

public class RequestQueueDelegate {
	public RequestQueueDelegate() {
	}

	public RequestQueueDelegate(AccountSubscriptionManager a0) {
	}
}
