package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Details" hotkey.
 */
public class ShowDetailsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Details";

    public ShowDetailsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
