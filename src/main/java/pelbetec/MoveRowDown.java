package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Move Row Down" hotkey: moves the selected row of the quote monitor one place down.
 */
public class MoveRowDown extends HotkeyAction {

    public static final String HOTKEY_NAME = "Move_Row_Down";

    public MoveRowDown() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (!(handler instanceof jcolumn.QuoteMonitorHotkeys)) {
            throw ActionException.invalidSelection();
        }
        ((jcolumn.QuoteMonitorHotkeys) handler).getPanel().moveSelectedRow(1);
    }
}
