package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Clear Zero Position" hotkey.
 */
public class ClearZeroPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Zero_Position";

    public ClearZeroPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
