package feature.calendars;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Show Economic Events Calendar" hotkey.
 */
public class ShowEconomicEventsCalendarAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Economic_Events_Calendar";

    public ShowEconomicEventsCalendarAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Opens the economic events calendar. */
    public void perform(jclient.ClientApplication app, java.awt.Component source) throws pelbetec.ActionException {
        app.service(trader.common.factory.ApplicationFactory.class).getCalendars().showEconomicEvents();
    }
}
