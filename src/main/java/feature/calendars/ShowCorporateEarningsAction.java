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

    /** Opens the earnings of the selected rows' companies. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws pelbetec.ActionException {
        for (int i = 0; i < records.length; i++)
            handler.getContext().service(trader.common.factory.ApplicationFactory.class).getCalendars().showEarnings(records[i].getContract());
    }
}
