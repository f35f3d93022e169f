/*
 * Row filter that accepts access-owner rows while excluding summary rows.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;

class AccessOwnerRowFilter implements RowFilter {
    @Override
    public boolean accept(OrderRow row) {
        // A row that is both an AccessOwner and a SummaryRow is rejected.
        return row instanceof AccessOwner
                && !(row instanceof SummaryRow);
    }
}
