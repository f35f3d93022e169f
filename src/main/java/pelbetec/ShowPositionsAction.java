package pelbetec;

import jclient.ApplicationMode;

/**
 * Shows the positions of the focused window's account.
 */
public class ShowPositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Positions";

    public ShowPositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
