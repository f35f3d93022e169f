package trader.order.fx;

import jclient.Order;
import jclient.OrderDispatchCallback;

public class FxOrderSupport {
	/** Transmits the order through the order manager. */
	public static <R> R submit(Order order, OrderDispatchCallback callback) {
		jclient.ClientApplication.getInstance().getOrderManager().transmit(order);
		return null;
	}
}
