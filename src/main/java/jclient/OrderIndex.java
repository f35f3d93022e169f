package jclient;

/** The orders the program placed, found by order id. */
public class OrderIndex {
	public <R> R find(int a0) {
		for (Order order : ClientApplication.getInstance().getOrderManager().getPlacedOrders())
			if (order.getId() == a0)
				return (R) order;
		return null;
	}
}
