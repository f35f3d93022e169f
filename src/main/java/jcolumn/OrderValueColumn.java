package jcolumn;

import jclient.Order;

public class OrderValueColumn extends Column {
	public OrderValueColumn() {
		super(0);
	}

	public <R> R valueFor(Order a0) {
		return null;
	}
}
