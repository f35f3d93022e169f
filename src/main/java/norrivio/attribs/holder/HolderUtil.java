package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderState;

import norrivio.Attributes;

/** Order type look-ups of the holders. */
final class HolderUtil {

	private HolderUtil() {
	}

	/** The order's current type; NONE when it has none. */
	static OrderState describeCurrentType(Order order, Attributes attributes) {
		OrderState type = order.getOrderType();
		return type == null ? OrderState.NONE : type;
	}
}
