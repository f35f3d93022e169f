/*
 * Row filter that accepts a row only if it is a RebalanceRow and the stored target row's matches
 * method returns true for it; other row types never reach matches.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;

public class RowMatchFilter implements RowFilter {
    public RowMatchFilter(RebalanceRow rebalancerow) {
        target = rebalancerow;
    }

    public boolean accept(OrderRow row) {
        boolean ret = row instanceof RebalanceRow;
        if (ret) ret = target.matches((RebalanceRow) row);
        return ret;
    }

    private final RebalanceRow target;
}
