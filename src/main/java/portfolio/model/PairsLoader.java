package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ErrorCodes;

import jsecdef.ContractDescription;

/**
 * Keeps the currency pair a lookup found and hands it to the sinks waiting for it.
 */
class PairsLoader implements Runnable {

	final AccountSubscription owner;
	final ContractDescription ticket;

	PairsLoader(AccountSubscription owner, ContractDescription ticket) {
		this.owner = owner;
		this.ticket = ticket;
	}

	public void run() {
		ErrorCodes contract = ticket.getContract();
		List sinks;
		synchronized (owner) {
			// the second lookup's pair does not replace the first
			if (AccountSubscription.getConnection(owner) != null) {
				return;
			}
			AccountSubscription.setConnection(owner, contract);
			sinks = new ArrayList(AccountSubscription.getPendingRequests(owner));
			AccountSubscription.getPendingRequests(owner).clear();
		}
		for (Iterator i = sinks.iterator(); i.hasNext();) {
			((SubscriptionSink) i.next()).onFound(AccountSubscription.getAccountName(owner), contract);
		}
	}
}
