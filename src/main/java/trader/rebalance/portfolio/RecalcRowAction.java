/*
 * Row action that calls recalc on each RebalanceRow it is applied to and skips all other rows.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowAction;

class RecalcRowAction implements RowAction {
    public void apply(OrderRow row) {
        if (row instanceof RebalanceRow) {
            ((RebalanceRow) row).recalc();
        }
    }
}
