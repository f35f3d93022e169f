package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowVisitor;

/**
 * Sizes each rebalance row's order from its target again.
 */
class SizeReset implements RowVisitor {

    public void visit(OrderRow row) {
        if (row instanceof RebalanceRow) {
            ((RebalanceRow) row).recalc();
        }
    }
}
