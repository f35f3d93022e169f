package portfolio.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.Order;

import jutils.Logger;

/**
 * The newest state of each order a model placed, by order id; updates are applied on the event
 * thread.
 */
class OrderTracker {

	private final Map orders = new LinkedHashMap();

	void onOrderUpdate(Order order) {
		Logger.runLater(new OrderUpdateTask(this, order));
	}

	static void updateOrder(OrderTracker tracker, Order order) {
		tracker.orders.put(Integer.valueOf(order.getOrderId()), order);
	}

	Order getOrder(int orderId) {
		return (Order) orders.get(Integer.valueOf(orderId));
	}

	Collection getOrders() {
		return orders.values();
	}
}
