package feature.calendars;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Show Corporate Earnings" hotkey.
 */
public class ShowCorporateEarningsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Corporate_Earnings";

    public ShowCorporateEarningsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
