package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Deactivate Page" hotkey: deactivates the open orders of every row of the window, as Deactivate does for the selected ones.
 */
public class DeactivatePageAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Deactivate_Page";

    public DeactivatePageAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        new DeactivateAction().perform(handler, handler.pageRecords(records));
    }
}
