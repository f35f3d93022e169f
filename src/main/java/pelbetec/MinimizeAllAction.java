package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Minimize All" hotkey.
 */
public class MinimizeAllAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Minimize_All";

    public MinimizeAllAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
