package norrivio.attribs;

import jclient.Order;

public enum SideReversal {
	INSTANCE;

	public boolean isActive(Order a0) {
		return false;
	}

	public static <R> R apply(Order a0, char a1) {
		return null;
	}
}
