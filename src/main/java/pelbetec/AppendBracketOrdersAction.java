package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Append Bracket Orders" hotkey.
 */
public class AppendBracketOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Append_Bracket_Orders";

    public AppendBracketOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Attaches a profit taker and a stop loss to the order of each selected row. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.sendBracket(order);
            }
        }
    }
}
