package pelbetec;

import jclient.ApplicationMode;

/**
 * Cancels the orders of the selected rows (after the user confirms).
 */
public class CancelAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel";

    public CancelAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = orderOf(records[i]);
            if (order != null && CancelAllOrdersAction.isOpen(order)) {
                handler.cancelOrder(order);
            }
        }
    }

    /** The record's order, or for a contract row the order it shows. */
    static jclient.Order orderOf(pelbetec.selection.SelectionRecord record) {
        return record.isOrder() ? (jclient.Order) record.getOrder() : (jclient.Order) record.getRelatedOrder();
    }
}
