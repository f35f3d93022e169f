/*
 * Runnable that a subscription response queues: it calls showPage with false on the controller's
 * page, logs the listener's account set, and then reloads the controller with the flag true.
 */
package feature.optionhedger.rollover;

import jutils.Logger;

class PopulateResultsRunnable implements Runnable {

	final SubscriptionCallback parent;

	PopulateResultsRunnable(SubscriptionCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		RolloverController.showPage(RolloverController.page(parent.listener.controller), false);
    	Logger.debug("RolloverOptions-sendChameleonSubscription: populating results, accounts=" + parent.listener.accounts);
		RolloverController.reload(parent.listener.controller, true);
	}
}
