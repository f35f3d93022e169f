/*
 * Runnable that reapplies the page's current options config to the controller's model and then
 * redraws, so the view follows config changes.
 */
package feature.optionhedger.rollover;

class RefreshRunnable implements Runnable {
	final RolloverController controller;

	RefreshRunnable(RolloverController controller) {
		this.controller = controller;
	}

	public void run() {
		RolloverController.model(controller).applyConfig(RolloverController.activityConfig(controller).getOptionsConfig());
		RolloverController.redraw(controller);
	}
}
