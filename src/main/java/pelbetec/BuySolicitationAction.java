package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Buy Solicitation" hotkey.
 */
public class BuySolicitationAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Buy_Solicitation";

    public BuySolicitationAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
