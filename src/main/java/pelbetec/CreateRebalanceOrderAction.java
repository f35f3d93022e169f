package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Create Rebalance Order" hotkey.
 */
public class CreateRebalanceOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Create_Rebalance_Order";

    public CreateRebalanceOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
