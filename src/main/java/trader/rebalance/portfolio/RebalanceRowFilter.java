/*
 * Row filter that accepts only rows implementing RebalanceRow; a null row fails instanceof and is
 * rejected.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;

class RebalanceRowFilter implements RowFilter {
    public boolean accept(OrderRow row) {
        return row instanceof RebalanceRow;
    }
}
