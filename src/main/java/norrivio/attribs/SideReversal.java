package norrivio.attribs;

import jclient.Order;

public enum SideReversal {
	INSTANCE;

	/** The order's attributes ask for its side to be reversed. */
	public boolean isActive(Order a0) {
		return a0 != null && a0.getAttributes() != null && Boolean.TRUE.equals(a0.getAttributes().getValue(SideReversal.class));
	}

	/** Gives the order the side (the FIX side character, '1' buy) and the action that goes with it. */
	public static void apply(Order a0, char a1) {
		a0.setSide(a1);
		a0.setAction(a1 == '1' ? jibtypes.OrderAction.BUY : jibtypes.OrderAction.SELL);
	}
}
