package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.Logger;

/**
 * One of a currency's two pair lookups found nothing; once both have failed, the waiting sinks
 * hear that there is no pair.
 */
class CurrencyLookupFailure implements Runnable {

	final AccountSubscription owner;
	final String reference;

	CurrencyLookupFailure(AccountSubscription owner, String reference) {
		this.owner = owner;
		this.reference = reference;
	}

	public void run() {
		Logger.info("no currency pair " + reference);
		List sinks;
		synchronized (owner) {
			if (AccountSubscription.incrementUsage(owner) < 2 || AccountSubscription.getConnection(owner) != null) {
				return;
			}
			sinks = new ArrayList(AccountSubscription.getPendingRequests(owner));
			AccountSubscription.getPendingRequests(owner).clear();
		}
		for (Iterator i = sinks.iterator(); i.hasNext();) {
			((SubscriptionSink) i.next()).onNotFound(AccountSubscription.getAccountName(owner));
		}
	}
}
