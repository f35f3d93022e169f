package trader.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Order;

/**
 * Orders that go out together.
 */
public class OrderGroup {

	private final List<Order> orders = new ArrayList<Order>();

	public OrderGroup() {
	}

	public OrderGroup(Order[] orders) {
		for (int i = 0; i < orders.length; i++) {
			this.orders.add(orders[i]);
		}
	}

	public void add(Order order) {
		orders.add(order);
	}

	public List<Order> getOrders() {
		return Collections.unmodifiableList(orders);
	}

	public Order[] toArray() {
		return orders.toArray(new Order[orders.size()]);
	}

	public int size() {
		return orders.size();
	}
}
