package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Mutual Funds" hotkey.
 */
public class ShowMutualFundsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Mutual_Funds";

    public ShowMutualFundsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
