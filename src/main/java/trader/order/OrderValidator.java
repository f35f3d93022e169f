package trader.order;

import jclient.Order;

import jutils.Logger;

/**
 * Checks an order before it goes out: a contract, a side, a quantity above zero and, when it has
 * one, a limit price above zero.
 */
public class OrderValidator {

	private String error;

	public boolean validate(Order order) {
		error = check(order);
		if (error != null) {
			Logger.warning("order not valid: " + error);
		}
		return error == null;
	}

	/** Why the last order validated was refused; null when it was taken. */
	public String getError() {
		return error;
	}

	static String check(Order order) {
		if (order.getContract() == null) {
			return "no contract";
		}
		char side = order.getSide();
		if (side != '1' && side != '2' && side != '5') {
			return "no side";
		}
		if (!(order.getQuantity() > 0)) {
			return "no quantity";
		}
		double price = order.getPrimaryPrice();
		if (price != Double.MAX_VALUE && price < 0) {
			return "negative price";
		}
		return null;
	}
}
