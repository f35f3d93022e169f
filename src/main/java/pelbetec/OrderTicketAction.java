package pelbetec;

import jclient.ApplicationMode;

/**
 * Opens the order ticket of the selected row.
 */
public class OrderTicketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Order_Ticket";

    public OrderTicketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onOrderTicket();
    }
}
