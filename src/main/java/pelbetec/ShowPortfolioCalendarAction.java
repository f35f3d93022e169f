package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Portfolio Calendar" hotkey.
 */
public class ShowPortfolioCalendarAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Portfolio_Calendar";

    public ShowPortfolioCalendarAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
