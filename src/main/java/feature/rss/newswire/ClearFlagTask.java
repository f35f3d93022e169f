/*
 * Runnable that sets the given controller's busy flag to false when run, so the reset can be
 * scheduled as a task.
 */
package feature.rss.newswire;

class ClearFlagTask implements Runnable {
	final NewswireController controller;

	ClearFlagTask(NewswireController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		NewswireController.setBusy(controller, false);
	}
}
