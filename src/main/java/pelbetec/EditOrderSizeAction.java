package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Edit Order Size" hotkey.
 */
public class EditOrderSizeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Edit_Order_Size";

    public EditOrderSizeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
