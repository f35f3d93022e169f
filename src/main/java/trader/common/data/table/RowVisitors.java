package trader.common.data.table;

import jclient.OrderRow;

/**
 * Visitors that every table uses.
 */
public class RowVisitors {

	/** Gives each row up: the row releases what it holds. */
	public static final RowVisitor CLEAR = new RowVisitor() {
		public void visit(OrderRow row) {
			row.dispose();
		}
	};

	private RowVisitors() {
	}
}
