package trader.order.fx;

import jclient.Order;
import jclient.OrderDispatchCallback;

public class FxOrderSupport {
	/** Transmits the order through the order manager. */
	public static <R> R submit(Order a0, OrderDispatchCallback a1) {
		jclient.ClientApplication.getInstance().getOrderManager().transmit(a0);
		return null;
	}
}
