package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Auto Combo Lmt Order" hotkey.
 */
public class AutoComboLmtAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Auto_Combo_Lmt_Order";

    public AutoComboLmtAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
