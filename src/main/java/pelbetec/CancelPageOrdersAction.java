package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cancel Page Orders" hotkey.
 */
public class CancelPageOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_Page_Orders";

    public CancelPageOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
