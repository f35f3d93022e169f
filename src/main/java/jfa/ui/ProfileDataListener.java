package jfa.ui;

import javax.swing.SwingUtilities;

import trader.cm.FADataListener;
import trader.cm.ProfileRecord;

/**
 * Fills the profile choice again, on the event thread, when the advisor's profiles change.
 */
class ProfileDataListener implements FADataListener {
	final ProfileAllocationPanel owner;

	ProfileDataListener(ProfileAllocationPanel panel) {
		owner = panel;
	}

	public void dataChanged() {
		final ProfileRecord task = new ProfilesSaveTask(owner);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				task.execute();
			}
		});
	}
}
