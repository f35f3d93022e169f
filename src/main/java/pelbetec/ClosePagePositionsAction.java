package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close Page Positions" hotkey: closes the positions of every contract of the window, as
 * Close Position does for the selected ones.
 */
public class ClosePagePositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Page_Positions";

    public ClosePagePositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.closePosition(this, handler.pageRecords(records));
    }
}
