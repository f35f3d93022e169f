package jfix;

public class SubscriptionRequest extends FixRequest {
	public boolean isSubscribe() {
		return false;
	}

	public <R> R getKey() {
		return null;
	}

	public <R> R getSpec() {
		return null;
	}
}
