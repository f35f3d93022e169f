package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the summary page for the focused window.
 */
public class ShowAlertsAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Alerts";

    public ShowAlertsAction() {
        super(HOTKEY_NAME, PageActions.SUMMARY);
    }
}
