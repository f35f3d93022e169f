package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowVisitor;

/**
 * Puts each percent row back to its saved target, with no orders.
 */
class PercentReset implements RowVisitor {

    public void visit(OrderRow row) {
        if (row instanceof PercentRow) {
            ((PercentRow) row).reset();
        }
    }
}
