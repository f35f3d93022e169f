package trader.alert.data;

import jclient.Order;

public class OrderAlert {
	public static <R> R acknowledge(Order a0) {
		return null;
	}
}
