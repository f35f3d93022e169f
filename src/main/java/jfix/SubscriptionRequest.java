package jfix;

/**
 * A request that opens a subscription (or, with subscribe false, cancels it), keyed by getKey.
 */
public class SubscriptionRequest extends FixRequest {
	public boolean isSubscribe() {
		return super.isSubscribe();
	}

	public <R> R getKey() {
		return null;
	}

	public <R> R getSpec() {
		return null;
	}
}
