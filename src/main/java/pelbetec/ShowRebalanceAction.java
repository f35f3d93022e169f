package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the rebalance page for the focused window.
 */
public class ShowRebalanceAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Rebalance";

    public ShowRebalanceAction() {
        super(HOTKEY_NAME, PageActions.REBALANCE);
    }
}
