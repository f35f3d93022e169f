package trader.rebalance.menu;

import javax.swing.JMenuItem;

import jfa.ui.AdvisorValidationAction;

/**
 * The item that shows the advisor validation status.
 */
class CorporateHotkeyEntry extends JMenuItem {

	CorporateHotkeyEntry() {
		super(new AdvisorValidationAction());
	}
}
