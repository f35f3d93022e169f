package trader.common.data.table;

import jclient.OrderRow;

/**
 * Something done to each row of a table in turn.
 */
public interface RowAction {

	void apply(OrderRow row);
}
