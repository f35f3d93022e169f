package jcolumn.summary;

import jclient.OrderRow;

public class PnLColumn {
	/** Summary rows add up other rows: they take no P&L of their own. */
	public static boolean isExcluded(OrderRow a0) {
		return a0.isSummary();
	}
}
