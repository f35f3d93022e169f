package jcolumn;

import jclient.Order;

public class OrderValueColumn extends Column {
	public OrderValueColumn() {
		super(0);
	}

	/** Size x price x multiplier of the order; null while it has no price. */
	public <R> R valueFor(Order a0) {
		if (a0 == null || a0.getPrice() == Double.MAX_VALUE)
			return null;
		return (R) Double.valueOf(a0.getQuantity() * a0.getPrice() * Math.max(1, a0.getMultiplier()));
	}
}
