package pelbetec;

import jclient.ApplicationMode;

/**
 * Transmits the orders of the selected rows that are not sent yet, or are working with changes not sent yet.
 */
public class TransmitAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Transmit_order";

    public TransmitAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null && order.canTransmit()) {
                handler.transmit(order);
            }
        }
    }
}
