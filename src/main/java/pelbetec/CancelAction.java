package pelbetec;

import jclient.ApplicationMode;

/**
 * Cancels the orders of the selected rows.
 */
public class CancelAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel";

    public CancelAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        jclient.OrderManager orders = handler.getContext().getOrderManager();
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = records[i].getOrder();
            if (order != null && CancelAllOrdersAction.isOpen(order)) {
                orders.cancel(order);
            }
        }
    }
}
