package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Recenter" hotkey: centres the window's price ladder on the market.
 */
public class RecenterAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Recenter";

    public RecenterAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onRecenter();
    }
}
