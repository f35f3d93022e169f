package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cleanup orders" hotkey.
 */
public class RemoveOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cleanup_orders";

    public RemoveOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
