package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Transmit Page" hotkey: transmits the orders not yet sent of every contract of the window.
 */
public class TransmitPageAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Transmit_Page";

    public TransmitPageAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        java.util.Set<jclient.ErrorCodes> page = CancelPageOrdersAction.contractsOf(handler.pageRecords(records));
        for (jclient.Order order : handler.getContext().getOrderManager().getPlacedOrders()) {
            if (order.getOrderRef() == null && page.contains(order.getContract())) {
                handler.transmit(order);
            }
        }
    }
}
