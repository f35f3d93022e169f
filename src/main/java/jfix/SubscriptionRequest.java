package jfix;

/**
 * A request that opens a subscription (or, with subscribe false, cancels it), keyed by getKey.
 */
public abstract class SubscriptionRequest extends FixRequest {
	public boolean isSubscribe() {
		return super.isSubscribe();
	}

	public abstract <R> R getKey();

	public abstract <R> R getSpec();
}
