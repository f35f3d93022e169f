package pelbetec;

import jclient.ApplicationMode;

/**
 * Cancels all open orders of the focused window.
 */
public class CancelAllOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_All_Orders";

    public CancelAllOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
