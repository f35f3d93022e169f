package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the aggregate book, as the View menu's item does.
 */
public class ShowAggBookAction extends PageHotkeyAction {

    public ShowAggBookAction() {
        super("Aggregate_Book", PageActions.AGG);
    }

    /** Whether the aggregate book can be offered; it needs a running application. */
    public static boolean isAvailable() {
        return getApplication() != null;
    }
}
