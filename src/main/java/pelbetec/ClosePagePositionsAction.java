package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close Page Positions" hotkey.
 */
public class ClosePagePositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Page_Positions";

    public ClosePagePositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
