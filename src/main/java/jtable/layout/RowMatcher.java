package jtable.layout;

import jclient.OrderRow;

public interface RowMatcher {
	default <R> R accepts(OrderRow a0) {
		return null;
	}
}
