package jclient;

/**
 * Puts a sent order back as the server holds it: its saved size, prices and type are shown again
 * wherever the session's orders are listed.
 */
public class RestoreManager {
	public <R> R restore(Object a0) {
		if (a0 instanceof Order) {
			Order order = (Order) a0;
			order.revert();
			ClientApplication.getInstance().getOrderManager().refresh(order);
			return (R) order;
		}
		return null;
	}
}
