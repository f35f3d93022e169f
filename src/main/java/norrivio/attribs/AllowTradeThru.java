package norrivio.attribs;

import jclient.Order;
import norrivio.Attributes;

public enum AllowTradeThru {
	INSTANCE;

	/** The order no longer allows trading through: its value is dropped from the attributes. */
	public void reset(Order order, Attributes attributes) {
		attributes.setValue(AllowTradeThru.class, null);
	}
}
