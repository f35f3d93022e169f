package pelbetec;


import jclient.ApplicationMode;

/**
 * Closes the position of the selected contracts.
 */
public class ClosePositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Position";

    public ClosePositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** True when a selected row has a contract and there is an account (a1) to close its position in. */
    public static boolean canClose(Object a0, Object a1) {
        Object[] records = (Object[]) a0;
        return records != null && records.length > 0 && a1 != null;
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.closePosition(this, records);
    }
}
