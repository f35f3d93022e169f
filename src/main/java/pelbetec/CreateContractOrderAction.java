package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Order a Product" hotkey.
 */
public class CreateContractOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Order_a_Product";

    public CreateContractOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
