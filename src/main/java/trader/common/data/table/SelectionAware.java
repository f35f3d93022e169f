package trader.common.data.table;

import pelbetec.selection.RecentAction;
import pelbetec.selection.Selection;

/**
 * A table that gives its selected rows to hotkeys.
 */
public interface SelectionAware {

	Selection[] getSelections(RecentAction recentAction);
}
