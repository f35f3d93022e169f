package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Symbol" hotkey: asks for a symbol and adds its contract's row to the quote monitor.
 */
public class AddSymbolAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Symbol";

    public AddSymbolAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (!(handler instanceof jcolumn.QuoteMonitorHotkeys)) {
            throw ActionException.invalidSelection();
        }
        ((jcolumn.QuoteMonitorHotkeys) handler).getPanel().askSymbol();
    }
}
