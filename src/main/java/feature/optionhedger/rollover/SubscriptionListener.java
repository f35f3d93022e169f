/*
 * Write callback that, once the accounts are written, resets the controller's position requests
 * and subscribes again. The response leads to PopulateResultsRunnable, which reads this listener's
 * controller and accounts.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.write.WriteCallback;

import java.util.Set;

class SubscriptionListener implements WriteCallback {

	final RolloverController controller;
	final Set accounts;

	SubscriptionListener(RolloverController controller, Set accounts) {
		this.controller = controller;
		this.accounts = accounts;
	}

	@Override
	public void onWritten() {
        talrenex.PositionRequests requests = RolloverController.requests(controller);
        requests.reset();
        requests.subscribe(new SubscriptionCallback(this));
	}
}
