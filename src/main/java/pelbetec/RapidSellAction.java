package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Rapid sell" hotkey.
 */
public class RapidSellAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Rapid_sell";

    public RapidSellAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
