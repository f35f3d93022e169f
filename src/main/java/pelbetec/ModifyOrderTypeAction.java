package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Modify Order Type" hotkey.
 */
public class ModifyOrderTypeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Modify_Order_Type";

    public ModifyOrderTypeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
