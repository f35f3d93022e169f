package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close Short FA Position" hotkey.
 */
public class CloseShortFAPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Short_FA_Position";

    public CloseShortFAPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
