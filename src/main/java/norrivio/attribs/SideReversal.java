package norrivio.attribs;

import jclient.Order;

public enum SideReversal {
	INSTANCE;

	/** The order's attributes ask for its side to be reversed. */
	public boolean isActive(Order order) {
		return order != null && order.getAttributes() != null && Boolean.TRUE.equals(order.getAttributes().getValue(SideReversal.class));
	}

	/** Gives the order the side (the FIX side character, '1' buy) and the action that goes with it. */
	public static void apply(Order order, char side) {
		order.setSide(side);
		order.setAction(side == '1' ? jibtypes.OrderAction.BUY : jibtypes.OrderAction.SELL);
	}
}
