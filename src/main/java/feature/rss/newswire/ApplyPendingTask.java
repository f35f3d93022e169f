package feature.rss.newswire;

/**
 * Follows an applied index: a reset that is still pending shows the page's own headlines again.
 */
class ApplyPendingTask implements Runnable {

	final DeferredIndexTask task;

	ApplyPendingTask(DeferredIndexTask task) {
		this.task = task;
	}

	public void run() {
		NewswirePanel panel = task.panel;
		if (panel.resetPending) {
			panel.resetPending = false;
			NewswirePanel.refresh(panel);
		}
	}
}
