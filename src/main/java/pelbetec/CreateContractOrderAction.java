package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Order a Product" hotkey: opens an order entry for each selected row's contract (for a new product without a selection).
 */
public class CreateContractOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Order_a_Product";

    public CreateContractOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.createOrderFromKey(new pelbetec.selection.QuantifiedSelection(records, null));
    }
}
