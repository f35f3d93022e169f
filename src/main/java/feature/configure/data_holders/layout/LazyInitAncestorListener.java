package feature.configure.data_holders.layout;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fills a lazy panel the first time it is shown, then leaves it.
 */
class LazyInitAncestorListener implements AncestorListener {
	final DeferredInitTask task;

	LazyInitAncestorListener(DeferredInitTask task) {
		this.task = task;
	}

	public void ancestorAdded(AncestorEvent event) {
		task.host.removeAncestorListener(this);
		LazyPanel.setListenerAdded(task.host, false);
		task.host.onNew();
	}

	public void ancestorRemoved(AncestorEvent event) {
	}

	public void ancestorMoved(AncestorEvent event) {
	}
}
