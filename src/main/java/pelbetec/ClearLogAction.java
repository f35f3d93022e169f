package pelbetec;

import jclient.ApplicationMode;

/**
 * Clears the log of the focused window.
 */
public class ClearLogAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Log";

    public ClearLogAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
