package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Duplicate Order" hotkey: a new order like the order of each selected row (side, size, limit price), not transmitted, listed in the orders window.
 */
public class DuplicateOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Duplicate_Order";

    public DuplicateOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                jclient.OrderCreator creator = new jclient.OrderCreator(handler.getOrderSource());
                creator.setSide(order.getFixSide());
                creator.setQuantity(order.getQuantity());
                creator.setLimitPrice(order.getPrimaryPrice());
                handler.sendOrder(creator, order.getContract(), trader.order.ClientJob.DEFAULT);
                handler.editOrder(null);
            }
        }
    }
}
