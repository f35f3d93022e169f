package jtable.row;

import jclient.OrderRow;

public class PnlValues {
	public static boolean isAvailable(OrderRow a0) {
		return false;
	}

	public static <R> R compute(OrderRow a0, Object a1) {
		return null;
	}
}
