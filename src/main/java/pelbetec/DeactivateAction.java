package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Deactivate" hotkey: the open order of each selected row is cancelled at the server and stays listed.
 */
public class DeactivateAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Deactivate";

    public DeactivateAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        java.util.List<jclient.Order> orders = new java.util.ArrayList<jclient.Order>();
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null && CancelAllOrdersAction.isOpen(order)) {
                orders.add(order);
            }
        }
        handler.getContext().getOrderManager().deactivate(orders.toArray(new jclient.Order[0]), null, null);
    }
}
