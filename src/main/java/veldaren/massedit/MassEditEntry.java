package veldaren.massedit;

import jclient.Order;

/** One order of a mass edit. */
public class MassEditEntry {
	private Order order;

	public <R> R setOrder(Order a0) {
		order = a0;
		return (R) this;
	}

	public Order getOrder() {
		return order;
	}
}
