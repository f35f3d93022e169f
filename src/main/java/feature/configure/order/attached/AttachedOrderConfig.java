package feature.configure.order.attached;

import belvalio.AttachedOrderData2;
import jclient.Order;
import trader.order.AttachFlags;

public class AttachedOrderConfig {
	public static boolean isRefreshNeeded(Order a0, AttachFlags a1) {
		return false;
	}

	public static boolean isChildFirst(AttachedOrderData2 a0, Order a1) {
		return false;
	}
}
