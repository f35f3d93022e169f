package trader.rebalance.menu;

import javax.swing.JMenuItem;

import jclient.page.PageActions;

/**
 * The item that opens the settings, where the hotkeys and the models' options are set.
 */
class HotkeyEntry extends JMenuItem {

	HotkeyEntry() {
		super("Settings...");
		addActionListener(PageActions.GLOBAL_CONFIGURATION);
	}
}
