/*
 * Write callback that reloads the owner's controller with the owner's reload flag once the account
 * write reports that it is done.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.write.WriteCallback;

class RolloverDoneListener implements WriteCallback {

	final RolloverAccountsCallback owner;

	RolloverDoneListener(RolloverAccountsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onWritten() {
		RolloverController.reload(owner.controller, owner.reloadAfter);
	}
}
