package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Sell Solicitation" hotkey.
 */
public class SellSolicitationAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Sell_Solicitation";

    public SellSolicitationAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
