package feature.blotter;

import jclient.OrderCreator;

public class BlotterOrderHelper {
	public static <R> R prepare(OrderCreator a0, Object a1) {
		return null;
	}
}
