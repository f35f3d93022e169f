package trader.rebalance.portfolio;

import jclient.OrderRow;
import jutils.Logger;

import trader.common.data.table.RowFilter;

/**
 * Accepts the rows with the given key.
 */
class RowKeyMatcher implements RowFilter {

    private final String key;

    RowKeyMatcher(String key) {
        this.key = key;
    }

    public boolean accept(OrderRow row) {
        return row != null && Logger.equal(key, row.key());
    }
}
