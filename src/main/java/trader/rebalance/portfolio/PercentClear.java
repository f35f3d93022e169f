package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowVisitor;

/**
 * Drops the order percent each percent row was given from the others.
 */
class PercentClear implements RowVisitor {

    public void visit(OrderRow row) {
        if (row instanceof PercentRow) {
            ((PercentRow) row).setOrderPercent(Double.MAX_VALUE);
        }
    }
}
