package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Increase price or size" hotkey: raises the limit price of the order of each selected row by one price unit of its contract; the order is listed for Transmit.
 */
public class IncreaseAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Increase_price_or_size";

    public IncreaseAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        DecreaseAction.move(handler, records, 1);
    }
}
