package pelbetec;

import jclient.ApplicationMode;

/**
 * Cancels all open orders of the focused window.
 */
public class CancelAllOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_All_Orders";

    public CancelAllOrdersAction() {
        this(HOTKEY_NAME);
    }

    protected CancelAllOrdersAction(String id) {
        super(id, ApplicationMode.FINANCIAL_DATA);
    }

    /** Cancels every open order, whatever rows are selected. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (handler.getFrame() instanceof trader.rebalance.RebalanceWindow) {
            ((trader.rebalance.RebalanceWindow) handler.getFrame()).getContext().cancel();
            return;
        }
        cancelOpen(handler, null);
    }

    /** Cancels the open orders of the records' contracts; with records null, every open order. */
    void cancelOpen(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) {
        java.util.Set<jclient.ErrorCodes> contracts = new java.util.HashSet<jclient.ErrorCodes>();
        for (int i = 0; records != null && i < records.length; i++) {
            if (records[i].getContract() != null) {
                contracts.add(records[i].getContract());
            }
        }
        jclient.OrderManager orders = handler.getContext().getOrderManager();
        for (jclient.Order order : orders.getPlacedOrders()) {
            if (isOpen(order) && (records == null || contracts.contains(order.getContract()))) {
                orders.cancel(order);
            }
        }
    }

    /** Sent, and neither filled, cancelled nor rejected. */
    static boolean isOpen(jclient.Order order) {
        String status = order.getStatusText();
        return order.getOrderRef() != null && (status == null || !(status.startsWith("Filled") || status.startsWith("Cancelled") || status.startsWith("Rejected")));
    }
}
