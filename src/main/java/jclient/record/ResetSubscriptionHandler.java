package jclient.record;

import jclient.ErrorCodes;

/**
 * On a market data reset (the market data connection came back): each subscribed row of the
 * session, and each other contract it streams (an API program's), drops its subscription and
 * subscribes again, then the reset is no longer pending.
 */
class ResetSubscriptionHandler implements Runnable {
	final RowsController parent;

	ResetSubscriptionHandler(RowsController parent) {
		this.parent = parent;
	}

	public void run() {
		java.util.Set<ErrorCodes> rows = new java.util.LinkedHashSet<ErrorCodes>(parent.getRows());
		rows.addAll(jclient.ClientApplication.getInstance().getContracts().getContracts());
		for (ErrorCodes row : rows) {
			if (row.isSubscribed()) {
				new ResetSubscriptionTask2(this, row).run();
			}
		}
		parent.manager.setPending(false);
	}
}
