package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Spread Trader" hotkey.
 */
public class ShowSpreadTraderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Spread_Trader";

    public ShowSpreadTraderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
