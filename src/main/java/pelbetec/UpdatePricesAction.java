package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Update Prices" hotkey.
 */
public class UpdatePricesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Update_Prices";

    public UpdatePricesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
