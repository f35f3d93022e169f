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

	/** The type as the order would take it; NONE for none. */
	static OrderState describeType(Order order, OrderState type) {
		return type == null ? OrderState.NONE : type;
	}

	/** The exchange the order goes to. */
	static String getExchange(Order order, Attributes attributes) {
		return order.getExchange().getCode();
	}

	/** The FIX order type code (tag 40) of the order's current type. */
	static char getTypeCode(Order order, Attributes attributes) {
		OrderState type = describeCurrentType( order, attributes );
		if ( type == OrderState.MKT ) {
			return '1';
		}
		if ( type == OrderState.LMT ) {
			return '2';
		}
		if ( type == OrderState.STOP ) {
			return '3';
		}
		if ( type == OrderState.FORCED ) {
			return '8';
		}
		return ' ';
	}
}
