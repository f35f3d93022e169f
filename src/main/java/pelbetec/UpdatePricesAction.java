package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Update Prices" hotkey: updates the prices of the current page's orders as the Update Prices dialog sets.
 */
public class UpdatePricesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Update_Prices";

    public UpdatePricesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onUpdatePrices();
    }
}
