package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Auto Stop Order" hotkey.
 */
public class AutoStopAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Auto_Stop_Order";

    public AutoStopAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Attaches a stop loss to the order of each selected row. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.sendStop(order);
            }
        }
    }
}
