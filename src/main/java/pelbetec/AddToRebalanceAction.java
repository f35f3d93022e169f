package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the rebalance page for the focused window.
 */
public class AddToRebalanceAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Add_To_Rebalance";

    public AddToRebalanceAction() {
        super(HOTKEY_NAME, PageActions.REBALANCE);
    }
}
