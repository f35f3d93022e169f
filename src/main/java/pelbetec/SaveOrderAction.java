package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Save Order" hotkey.
 */
public class SaveOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Save_Order";

    public SaveOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
