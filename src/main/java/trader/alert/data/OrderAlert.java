package trader.alert.data;

import jclient.Order;

public class OrderAlert {
	/** The user confirmed the order's alert: it is not asked again. */
	public static void acknowledge(Order order) {
		order.setAlertConfirmed(true);
	}
}
