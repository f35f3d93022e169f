/*
 * Runnable that turns the controller's roll button back on when it runs.
 */
package feature.optionhedger.rollover;

class EnableButtonRunnable implements Runnable {
	final RolloverController controller;

	EnableButtonRunnable(RolloverController controller) {
		this.controller = controller;
	}

	public void run() {
		RolloverController.rollButton(controller).setEnabled(true);
	}
}
