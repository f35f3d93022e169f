/*
 * Row action that calls update on each RebalanceRow it is applied to and skips other row types.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowAction;

class UpdateRowAction implements RowAction {
    public void apply(OrderRow row) {
        if (row instanceof RebalanceRow) {
            ((RebalanceRow) row).update();
        }
    }
}
