package trader.common.factory;

import pelbetec.selection.Selection;

/**
 * Told when the selected tab of a window changes.
 */
public interface SelectionListener {

	void selectionChanged(Selection tab);
}
