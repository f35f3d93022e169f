package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Merger Arbitrage Combo" hotkey.
 */
public class OpenArbitrageComboAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Merger_Arbitrage_Combo";

    public OpenArbitrageComboAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
