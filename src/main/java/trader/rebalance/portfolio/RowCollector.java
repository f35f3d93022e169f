package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;
import trader.common.data.table.RowVisitor;

/**
 * Picks the rebalance rows of the table, the rows orders are made for.
 */
class RowCollector implements RowVisitor, RowFilter {

    public boolean accept(OrderRow row) {
        return row instanceof RebalanceRow;
    }

    public void visit(OrderRow row) {
        // a collected row is taken as it is
    }
}
