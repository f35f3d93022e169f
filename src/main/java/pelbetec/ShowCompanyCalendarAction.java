package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Company Calendar" hotkey.
 */
public class ShowCompanyCalendarAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Company_Calendar";

    public ShowCompanyCalendarAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
