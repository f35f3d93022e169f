package jfa.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The dialog's box: whether the groups and profiles are checked at the start.
 */
class StartupCheckListener implements ItemListener {

	final ModelBalanceDialog dialog;

	StartupCheckListener(ModelBalanceDialog dialog) {
		this.dialog = dialog;
	}

	public void itemStateChanged(ItemEvent e) {
		ModelBalanceDialog.getConfig().setCheckProfileAndGroupAtStartup(e.getStateChange() == ItemEvent.SELECTED);
	}
}
