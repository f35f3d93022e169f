package norrivio.attribs;

import jclient.Order;
import norrivio.Attributes;

public enum AllowTradeThru {
	INSTANCE;

	public <R> R reset(Order a0, Attributes a1) {
		return null;
	}
}
