package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Fundamentals" hotkey.
 */
public class ShowFundamentalsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Fundamentals";

    public ShowFundamentalsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Shows the fundamentals of the selected rows' contracts. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.selectFirst(records);
    }
}
