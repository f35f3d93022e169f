package jtable.layout;

import jclient.OrderRow;

public interface ValueFunction {
	default double getValue(OrderRow orderRow) {
		return 0;
	}
}
