/*
 * Row action that sets each RebalanceRow's target to Double.MAX_VALUE, passing false as the second
 * argument.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowAction;

class ZeroTargetAction implements RowAction {
    public void apply(OrderRow row) {
        if (row instanceof RebalanceRow) {
            ((RebalanceRow) row).setTarget(Double.MAX_VALUE, false);
        }
    }
}
