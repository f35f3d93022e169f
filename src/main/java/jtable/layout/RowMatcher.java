package jtable.layout;

import jclient.OrderRow;

public interface RowMatcher {
	default boolean accepts(OrderRow a0) {
		return false;
	}
}
