/*
 * Runnable that reloads the owner's controller with the owner's reload flag; it is posted right
 * after the account write starts.
 */
package feature.optionhedger.rollover;

class RolloverDoneRunnable implements Runnable {

	final RolloverAccountsCallback owner;

	RolloverDoneRunnable(RolloverAccountsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		RolloverController.reload(owner.controller, owner.reloadAfter);
	}
}
