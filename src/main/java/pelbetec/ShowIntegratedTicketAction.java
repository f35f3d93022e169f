package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Integrated Ticket" hotkey.
 */
public class ShowIntegratedTicketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Integrated_Ticket";

    public ShowIntegratedTicketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
