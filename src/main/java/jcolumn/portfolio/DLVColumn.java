package jcolumn.portfolio;

import jclient.OrderRow;

public class DLVColumn {
	public static <R> R calculate(OrderRow a0) {
		return null;
	}
}
