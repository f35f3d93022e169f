package pelbetec;

import jclient.OrderCreator;
import pelbetec.selection.SelectionRecord;

public class CreateOrderAction {
	public <R> R accepts(SelectionRecord[] a0) {
		return null;
	}

	public <R> R getOrderCreator() {
		return null;
	}

	public <R> R prepare(OrderCreator a0, SelectionRecord a1) {
		return null;
	}
}
