package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Modify Price" hotkey.
 */
public class ModifyPriceAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Modify_Price";

    public ModifyPriceAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
