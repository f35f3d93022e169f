package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close All Positions" hotkey.
 */
public class CloseAllPositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_All_Positions";

    public CloseAllPositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
