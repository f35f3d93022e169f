package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Trailing Stop Order" hotkey.
 */
public class TrailingStopAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Trailing_Stop_Order";

    public TrailingStopAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Attaches a trailing stop loss to the order of each selected row. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.sendTrailingStop(order);
            }
        }
    }
}
