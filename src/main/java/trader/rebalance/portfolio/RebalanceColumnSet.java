package trader.rebalance.portfolio;

import jcolumn.Columns;
import jcolumn.FlaggedColumnSet;

/**
 * The columns of the rebalance table.
 */
class RebalanceColumnSet extends FlaggedColumnSet {

    RebalanceColumnSet() {
        super("Rebalance", false);
    }

    public void addColumns(Columns columns) {
        columns.add(RebalanceColumn.SYMBOL_COLUMN);
        columns.add(RebalanceColumn.VALUE_COLUMN);
        columns.add(RebalanceColumn.CURRENT_COLUMN);
        columns.add(RebalanceColumn.TARGET_COLUMN);
        columns.add(RebalanceColumn.ORDER_COLUMN);
    }
}
