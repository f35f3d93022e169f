package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Fundamentals" hotkey.
 */
public class AddFundamentalsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Fundamentals";

    public AddFundamentalsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Opens the fundamentals window. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onAddFundamentals();
    }
}
