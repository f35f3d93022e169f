package trader.common.data.table;

import jclient.OrderRow;

/**
 * A column whose cells the user can type a value into.
 */
public interface ValueColumn {

	void setValue(OrderRow row, Object value);
}
