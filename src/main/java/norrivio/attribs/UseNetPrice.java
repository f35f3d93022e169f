package norrivio.attribs;

import jclient.Order;

public enum UseNetPrice {
	INSTANCE;

	public boolean isAvailable(Order order) {
		return false;
	}
}
