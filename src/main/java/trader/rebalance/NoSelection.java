package trader.rebalance;

import java.awt.Component;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSource;

/**
 * Opens a window for nothing selected: the window shows its account as it is.
 */
public class NoSelection implements SelectionSource {

    public Selection getSelection() {
        return new Selection(null, null);
    }

    public Component getTarget() {
        return null;
    }
}
