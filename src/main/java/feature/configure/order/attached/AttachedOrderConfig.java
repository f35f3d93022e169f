package feature.configure.order.attached;

import belvalio.AttachedOrderData2;
import jclient.Order;
import trader.order.AttachCallbacks;
import trader.order.AttachFlags;
import trader.order.OrderSource;

public class AttachedOrderConfig {
	public static boolean isRefreshNeeded(Order a0, AttachFlags a1) {
		return false;
	}

	public static boolean isChildFirst(AttachedOrderData2 a0, Order a1) {
		return false;
	}

	public static <R> R update(AttachedOrderData2 a0, Order a1, OrderSource a2, AttachCallbacks a3) {
		return null;
	}
}
