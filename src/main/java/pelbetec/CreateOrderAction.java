package pelbetec;

import jclient.OrderCreator;
import pelbetec.selection.SelectionRecord;

public class CreateOrderAction {
	public boolean accepts(SelectionRecord[] a0) {
		return false;
	}

	public OrderCreator getOrderCreator() {
		return null;
	}

	public <R> R prepare(OrderCreator a0, SelectionRecord a1) {
		return null;
	}
}
