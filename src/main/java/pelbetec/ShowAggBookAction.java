package pelbetec;

import jclient.ApplicationMode;

/**
 * Opens the aggregate book of the selected contract.
 */
public class ShowAggBookAction extends HotkeyAction {

    public ShowAggBookAction() {
        super("Aggregate_Book", ApplicationMode.FINANCIAL_DATA);
    }

    /** Whether the aggregate book can be offered; it needs a running application. */
    public static boolean isAvailable() {
        return getApplication() != null;
    }
}
