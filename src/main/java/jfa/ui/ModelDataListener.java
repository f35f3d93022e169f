package jfa.ui;

import javax.swing.SwingUtilities;

import trader.cm.FADataListener;
import trader.cm.ProfileRecord;

/**
 * Fills the model choice again, on the event thread, when the advisor's models change.
 */
class ModelDataListener implements FADataListener {
	final ModelAllocationPanel owner;

	ModelDataListener(ModelAllocationPanel panel) {
		owner = panel;
	}

	public void dataChanged() {
		final ProfileRecord task = new AccountRefreshCallback(owner);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				task.execute();
			}
		});
	}
}
