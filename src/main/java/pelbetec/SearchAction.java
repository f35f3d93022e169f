package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Search" hotkey: activates the search control.
 */
public class SearchAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Search";

    public SearchAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onActivateSearchControl();
    }
}
