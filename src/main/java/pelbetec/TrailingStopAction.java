package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Trailing Stop Order" hotkey.
 */
public class TrailingStopAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Trailing_Stop_Order";

    public TrailingStopAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
