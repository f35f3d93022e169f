package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Close Long FA Position" hotkey.
 */
public class CloseLongFAPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Long_FA_Position";

    public CloseLongFAPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
