package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Check Risk" hotkey: puts the orders of the selected rows, as positions, into the what-if portfolio to check their risk.
 */
public class CheckRiskAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Check_Risk";

    public CheckRiskAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        java.util.List orders = new java.util.ArrayList();
        for (int i = 0; records != null && i < records.length; i++) {
            if (CancelAction.orderOf(records[i]) != null) {
                orders.add(CancelAction.orderOf(records[i]));
            }
        }
        if (orders.isEmpty()) {
            throw ActionException.invalidOrder();
        }
        handler.checkRisk(orders);
    }
}
