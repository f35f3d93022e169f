package jclient.record;

import jclient.ErrorCodes;

/**
 * On a market data reset (the market data connection came back): each subscribed row of the
 * session drops its subscription and subscribes again, then the reset is no longer pending.
 */
class ResetSubscriptionHandler implements Runnable {
	final RowsController parent;

	ResetSubscriptionHandler(RowsController parent) {
		this.parent = parent;
	}

	public void run() {
		for (ErrorCodes row : parent.getRows()) {
			if (row.isSubscribed()) {
				new ResetSubscriptionTask2(this, row).run();
			}
		}
		parent.manager.setPending(false);
	}
}
