package trader.common.data.table;

import java.util.List;

/**
 * Changes the rows of a table together: it sees all of them at once, in table order.
 */
public interface RowUpdater {
	void update(List rows);
}
