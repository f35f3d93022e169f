package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Auto Combo Mkt Order" hotkey.
 */
public class AutoComboMktAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Auto_Combo_Mkt_Order";

    public AutoComboMktAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
