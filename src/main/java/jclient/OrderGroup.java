package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders placed together (a ladder's levels join the group of the order they come from).
 */
public class OrderGroup {
	private final List<Order> orders = new ArrayList<>();

	public void addOrder(Order order) {
		orders.add(order);
	}

	public List<Order> getOrders() {
		return orders;
	}
}
