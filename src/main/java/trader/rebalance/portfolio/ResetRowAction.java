/*
 * Row action that calls reset on each RebalanceRow it is applied to and leaves other rows
 * untouched.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowAction;

class ResetRowAction implements RowAction {
    public void apply(OrderRow row) {
        if (row instanceof RebalanceRow) {
            ((RebalanceRow) row).reset();
        }
    }
}
