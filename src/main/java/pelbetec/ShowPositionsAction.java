package pelbetec;

import jclient.page.PageActions;

/**
 * Shows the positions of the focused window's account.
 */
public class ShowPositionsAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Positions";

    public ShowPositionsAction() {
        super(HOTKEY_NAME, PageActions.POSITION);
    }
}
