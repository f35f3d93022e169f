package trader.common.data.table;

import jclient.OrderRow;

/**
 * Visitors that every table uses.
 */
public class RowVisitors {

	/** Empties the table: each row gives up what it holds and is taken out. */
	public static final RowVisitor CLEAR = new Clear();

	private RowVisitors() {
	}

	/** A visitor after which the table drops the rows it visited. */
	static class Clear implements RowVisitor {
		public void visit(OrderRow row) {
			row.dispose();
		}
	}
}
