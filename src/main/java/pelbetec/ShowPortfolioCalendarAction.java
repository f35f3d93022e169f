package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Portfolio Calendar" hotkey: opens the earnings calendar of the companies the account holds.
 */
public class ShowPortfolioCalendarAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Portfolio_Calendar";

    public ShowPortfolioCalendarAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onShowPortfolioCalendar();
    }
}
