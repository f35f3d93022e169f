package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Create Cross Ticket" hotkey.
 */
public class CreateCrossTicketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Create_Cross_Ticket";

    public CreateCrossTicketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
