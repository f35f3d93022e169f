package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the order entry page for the focused window.
 */
public class OpenTicketAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Open_Ticket";

    public OpenTicketAction() {
        super(HOTKEY_NAME, PageActions.ORDER_ENTRY);
    }
}
