package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Legs" hotkey.
 */
public class ShowLegsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Legs";

    public ShowLegsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
