package pelbetec;

import jclient.ApplicationMode;

/**
 * The "ChangeToMarket" hotkey.
 */
public class ChangeOrderToMarketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "ChangeToMarket";

    public ChangeOrderToMarketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
