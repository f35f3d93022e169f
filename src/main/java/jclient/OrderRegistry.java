package jclient;

@SuppressWarnings("unchecked")
public class OrderRegistry {
	/** The order the order manager placed under this id. */
	public <R> R findOrder(int a0) {
		for (Order order : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
			if (order.getOrderId() == a0) {
				return (R) order;
			}
		}
		return null;
	}
}
