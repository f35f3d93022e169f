package norrivio.attribs;

import jclient.Order;

public enum SideReversal {
	INSTANCE;

	public boolean isActive(Order a0) {
		return false;
	}
}
