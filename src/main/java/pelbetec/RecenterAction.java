package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Recenter" hotkey.
 */
public class RecenterAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Recenter";

    public RecenterAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
