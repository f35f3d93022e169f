package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;

/**
 * Accepts the row that is the entry.
 */
class PortfolioRowMatcher implements RowFilter {

    private final PortfolioEntry entry;

    PortfolioRowMatcher(PortfolioEntry entry) {
        this.entry = entry;
    }

    public boolean accept(OrderRow row) {
        return row == entry;
    }
}
