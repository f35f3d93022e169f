package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the news page for the focused window.
 */
public class ShowNewsInternallyAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_News_Internally";

    public ShowNewsInternallyAction() {
        super(HOTKEY_NAME, PageActions.NEWS);
    }
}
