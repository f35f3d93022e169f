package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the table page for the focused window.
 */
public class ShowExecutionsAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Executions_Report";

    public ShowExecutionsAction() {
        super(HOTKEY_NAME, PageActions.TABLE);
    }
}
