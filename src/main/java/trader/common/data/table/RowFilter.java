package trader.common.data.table;

import jclient.OrderRow;

/**
 * Picks the rows of a table that a search or removal applies to.
 */
public interface RowFilter {

	boolean accept(OrderRow row);
}
