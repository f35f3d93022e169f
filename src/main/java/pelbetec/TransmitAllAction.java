package pelbetec;

import jclient.ApplicationMode;

/**
 * Transmits all untransmitted orders of the focused window.
 */
public class TransmitAllAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Transmit_All";

    public TransmitAllAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (handler.getFrame() instanceof trader.rebalance.RebalanceWindow) {
            // the rebalance window's orders wait in its cart until transmitted
            ((trader.rebalance.RebalanceWindow) handler.getFrame()).getContext().transmit();
            return;
        }
        for (jclient.Order order : handler.getContext().getOrderManager().getPlacedOrders()) {
            if (order.getOrderRef() == null) {
                handler.transmit(order);
            }
        }
    }
}
