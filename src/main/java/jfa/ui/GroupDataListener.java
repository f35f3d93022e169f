package jfa.ui;

import javax.swing.SwingUtilities;

import trader.cm.FADataListener;
import trader.cm.ProfileRecord;

/**
 * Fills the group choice again, on the event thread, when the advisor's groups change.
 */
class GroupDataListener implements FADataListener {
	final GroupAllocationPanel owner;

	GroupDataListener(GroupAllocationPanel panel) {
		owner = panel;
	}

	public void dataChanged() {
		final ProfileRecord task = new GroupsSaveTask(owner);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				task.execute();
			}
		});
	}
}
