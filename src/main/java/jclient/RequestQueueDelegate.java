package jclient;

import java.util.function.BiConsumer;

public class RequestQueueDelegate implements BiConsumer {
	public RequestQueueDelegate() {
	}

	public RequestQueueDelegate(AccountSubscriptionManager a0) {
	}

	public void accept(Object a0, Object a1) {
	}
}
