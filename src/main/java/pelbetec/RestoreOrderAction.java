package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Restore Order" hotkey.
 */
public class RestoreOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Restore_Order";

    public RestoreOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Puts back the saved size, prices and type of the order of each selected row. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.restoreOrder(order);
            }
        }
    }
}
