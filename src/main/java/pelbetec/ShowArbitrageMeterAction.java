package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Arbitrage Meter" hotkey.
 */
public class ShowArbitrageMeterAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Arbitrage_Meter";

    public ShowArbitrageMeterAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
