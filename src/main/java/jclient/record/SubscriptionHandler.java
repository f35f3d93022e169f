package jclient.record;

/**
 * Hands a quote subscription's updates to the rows that show its contract.
 */
class SubscriptionHandler {
	final QuoteSubscription subscription;

	SubscriptionHandler(QuoteSubscription subscription) {
		this.subscription = subscription;
	}
}
