package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cleanup orders" hotkey: takes the orders that are done (filled, cancelled or rejected) off
 * the orders list, those of the selected contracts or, with none selected, all of them.
 */
public class RemoveOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cleanup_orders";

    public RemoveOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        java.util.Set<jclient.ErrorCodes> contracts = new java.util.HashSet<jclient.ErrorCodes>();
        for (int i = 0; records != null && i < records.length; i++) {
            if (records[i].getContract() != null) {
                contracts.add(records[i].getContract());
            }
        }
        jclient.OrderManager orders = handler.getContext().getOrderManager();
        for (jclient.Order order : orders.getPlacedOrders()) {
            if (order.getOrderRef() != null && !CancelAllOrdersAction.isOpen(order)
                    && (contracts.isEmpty() || contracts.contains(order.getContract()))) {
                orders.remove(order);
            }
        }
    }
}
