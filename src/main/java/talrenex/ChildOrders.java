package talrenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The orders of one row, in the order they joined it. */
public class ChildOrders {
	private final List<Order> orders = new ArrayList<Order>();

	public boolean add(Order a0) {
		if (orders.contains(a0)) {
			return false;
		}
		return orders.add(a0);
	}

	public boolean isEmpty() {
		return orders.isEmpty();
	}

	public boolean remove(Order a0) {
		return orders.remove(a0);
	}

	public int size() {
		return orders.size();
	}

	public Iterator iterator() {
		return orders.iterator();
	}

	public Object get(int a0) {
		return orders.get(a0);
	}

	public Order orderAt(int a0) {
		return orders.get(a0);
	}

	public boolean contains(Order a0) {
		return orders.contains(a0);
	}
}
