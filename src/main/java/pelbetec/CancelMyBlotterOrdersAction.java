package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cancel my orders" hotkey.
 */
public class CancelMyBlotterOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_my_orders";

    public CancelMyBlotterOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
