package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cancel Page Orders" hotkey: cancels the open orders of every contract of the window.
 */
public class CancelPageOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_Page_Orders";

    public CancelPageOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        java.util.Set<jclient.ErrorCodes> page = contractsOf(handler.pageRecords(records));
        jclient.OrderManager orders = handler.getContext().getOrderManager();
        for (jclient.Order order : orders.getPlacedOrders()) {
            if (CancelAllOrdersAction.isOpen(order) && page.contains(order.getContract())) {
                orders.cancel(order);
            }
        }
    }

    static java.util.Set<jclient.ErrorCodes> contractsOf(pelbetec.selection.SelectionRecord[] records) {
        java.util.Set<jclient.ErrorCodes> contracts = new java.util.HashSet<jclient.ErrorCodes>();
        for (int i = 0; records != null && i < records.length; i++) {
            if (records[i].getContract() != null) {
                contracts.add(records[i].getContract());
            }
        }
        return contracts;
    }
}
