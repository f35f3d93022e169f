/*
 * Row filter that accepts only HeaderRow instances.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import trader.common.data.table.RowFilter;

class HeaderRowFilter implements RowFilter {

    @Override
    public boolean accept(OrderRow row) {
        return row instanceof HeaderRow;
    }

}
