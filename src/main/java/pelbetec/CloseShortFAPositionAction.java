package pelbetec;

import jclient.ApplicationMode;

import pelbetec.selection.SelectionRecord;

/**
 * The "Close Short FA Position" hotkey: closes the short positions of the selected rows' contracts (in an advisor group account, the group's); the other rows are left alone.
 */
public class CloseShortFAPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Short_FA_Position";

    public CloseShortFAPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, SelectionRecord[] records) throws ActionException {
        CloseLongFAPositionAction.closeSide(this, handler, records, -1);
    }
}
