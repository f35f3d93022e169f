package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Oats Reports" hotkey.
 */
public class ShowOatsReportsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Oats_Reports";

    public ShowOatsReportsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
