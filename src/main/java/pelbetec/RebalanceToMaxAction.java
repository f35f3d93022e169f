package pelbetec;

import jclient.ApplicationMode;

/**
 * Creates the orders that rebalance to the largest allowed positions.
 */
public class RebalanceToMaxAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Rebalance_To_Max";

    public RebalanceToMaxAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
