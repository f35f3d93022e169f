package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Duplicate Order" hotkey.
 */
public class DuplicateOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Duplicate_Order";

    public DuplicateOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
