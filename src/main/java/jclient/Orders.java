package jclient;

import java.util.Iterator;
import java.util.List;

public class Orders implements Iterable {
	private final List orders;

	public Orders(List orders) {
		this.orders = orders;
	}

	public Iterator iterator() {
		return orders.iterator();
	}
}
