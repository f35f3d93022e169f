package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the account page for the focused window.
 */
public class ShowAccountAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Account_Information";

    public ShowAccountAction() {
        super(HOTKEY_NAME, PageActions.ACCOUNT);
    }
}
