package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Market Signals Window" hotkey.
 */
public class ShowMarketSignalsWindowAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Market_Signals_Window";

    public ShowMarketSignalsWindowAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
