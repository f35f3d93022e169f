package talrenex;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.Order;
import jclient.OrderManager;

/**
 * Finds the ids of the orders placed for the accounts an activity follows.
 */
public class OrderIdRequest {

	private final OrderManager orders;
	private final ExecutionTracker tracker;
	private final Set<Integer> ids = new HashSet<Integer>();

	public OrderIdRequest(OrderManager orders, ExecutionTracker tracker) {
		this.orders = orders;
		this.tracker = tracker;
	}

	/** Looks at the orders placed now. */
	public void send() {
		List<String> accounts = tracker.getAccounts();
		synchronized (ids) {
			ids.clear();
			for (Iterator<Order> it = orders.getPlacedOrders().iterator(); it.hasNext();) {
				Order order = it.next();
				if (order.getAccount() != null && accounts.contains(order.getAccount().getId())) {
					ids.add(Integer.valueOf(order.getOrderId()));
				}
			}
		}
	}

	public Set<Integer> getOrderIds() {
		synchronized (ids) {
			return new HashSet<Integer>(ids);
		}
	}
}
