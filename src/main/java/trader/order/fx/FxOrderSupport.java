package trader.order.fx;

import jclient.Order;
import jclient.OrderDispatchCallback;

public class FxOrderSupport {
	public static <R> R submit(Order a0, OrderDispatchCallback a1) {
		return null;
	}
}
