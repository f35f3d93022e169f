package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close Portion Positions" hotkey.
 */
public class ClosePortionPositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Portion_Positions";

    public ClosePortionPositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
