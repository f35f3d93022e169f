package feature.rss.newswire;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import feature.rss.research.ComponentTask;

/**
 * Applies the stored index to the panel, then queues a follow-up task on the event dispatching thread.
 */
class DeferredIndexTask extends ComponentTask {

	final int index;
	final NewswirePanel panel;

	/*package*/ DeferredIndexTask (final NewswirePanel newswirePanel, JComponent component, int index) {
		super(component);
		this.panel = newswirePanel;
		this.index = index;
	}

	@Override
	protected void perform() {
		// The follow-up task is queued only after the index is applied, so it runs in a later
		// event-dispatch turn.
		NewswirePanel.applyIndex(panel, index );
		SwingUtilities.invokeLater(new ApplyPendingTask(this));
	}

}
