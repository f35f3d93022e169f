package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Reverse Order" hotkey: the order of each selected row changes side (buy to sell, sell to buy) and is listed for Transmit.
 */
public class ReverseOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Reverse_Order";

    public ReverseOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        boolean reversed = false;
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null && order.isModifiable()) {
                order.setAction(order.getAction() == jibtypes.OrderAction.BUY ? jibtypes.OrderAction.SELL : jibtypes.OrderAction.BUY);
                handler.editOrder(order);
                reversed = true;
            }
        }
        if (!reversed) {
            throw ActionException.invalidOrder();
        }
    }
}
