package jcolumn.summary;

import jclient.OrderRow;

public class PnLColumn {
	public static boolean isExcluded(OrderRow a0) {
		return false;
	}
}
