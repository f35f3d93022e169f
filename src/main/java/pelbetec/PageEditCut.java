package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditCut" hotkey: copies the contracts of the quote monitor's selected rows to the clipboard and removes the rows.
 */
public class PageEditCut extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditCut";

    public PageEditCut() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (!(handler instanceof jcolumn.QuoteMonitorHotkeys)) {
            throw ActionException.invalidSelection();
        }
        ((jcolumn.QuoteMonitorHotkeys) handler).getPanel().copySelectedRows(true);
    }
}
