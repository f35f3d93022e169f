package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Restore Order" hotkey.
 */
public class RestoreOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Restore_Order";

    public RestoreOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
