package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Duplicate Order" hotkey: a new order like the order of each selected row (side, size, type, limit and stop price, account), not transmitted, listed in the orders window.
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
                creator.setAccount(order.getAccount());
                handler.sendOrder(creator, order.getContract(), new trader.order.ClientJob() {
                    public void onOrder(jclient.Order copy) {
                        // the type and stop price the creator does not carry
                        copy.setOrderType(order.getOrderType());
                        copy.setStopPrice(order.getStopPrice());
                    }
                });
                handler.editOrder(null);
            }
        }
    }
}
