package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Stop Limit Order" hotkey.
 */
public class AutoStopLimitAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Stop_Limit_Order";

    public AutoStopLimitAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Attaches a stop limit loss order to the order of each selected row. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.sendStopLimit(order);
            }
        }
    }
}
