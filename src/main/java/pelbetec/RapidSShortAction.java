package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Rapid sell short" hotkey.
 */
public class RapidSShortAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Rapid_sell_short";

    public RapidSShortAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
