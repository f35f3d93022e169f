package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditCopy" hotkey: copies the contracts of the quote monitor's selected rows to the clipboard.
 */
public class PageEditCopy extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditCopy";

    public PageEditCopy() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (!(handler instanceof jcolumn.QuoteMonitorHotkeys)) {
            throw ActionException.invalidSelection();
        }
        ((jcolumn.QuoteMonitorHotkeys) handler).getPanel().copySelectedRows(false);
    }
}
