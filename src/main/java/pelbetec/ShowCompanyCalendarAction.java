package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Company Calendar" hotkey: opens the earnings calendar of the selected rows' companies, as Corporate Earnings does.
 */
public class ShowCompanyCalendarAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Company_Calendar";

    public ShowCompanyCalendarAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        new feature.calendars.ShowCorporateEarningsAction().perform(handler, records);
    }
}
