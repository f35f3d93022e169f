package trader.common.data.table;

import jclient.OrderRow;

/**
 * Does something with each row of a table in turn.
 */
public interface RowVisitor {

	void visit(OrderRow row);
}
