/*
 * Runnable that sets the given controller's show flag to true when run, so the change can be
 * scheduled as a task.
 */
package feature.rss.newswire;

class ShowFlagTask implements Runnable {
	final NewswireController controller;

	ShowFlagTask(NewswireController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		NewswireController.setShowFlag(controller, true);
	}
}
