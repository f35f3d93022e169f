package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Rapid buy" hotkey.
 */
public class RapidBuyAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Rapid_buy";

    public RapidBuyAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
