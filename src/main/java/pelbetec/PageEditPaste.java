package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditPaste" hotkey: gives the contracts on the clipboard their rows in the quote monitor.
 */
public class PageEditPaste extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditPaste";

    public PageEditPaste() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (!(handler instanceof jcolumn.QuoteMonitorHotkeys)) {
            throw ActionException.invalidSelection();
        }
        ((jcolumn.QuoteMonitorHotkeys) handler).getPanel().pasteRows();
    }
}
