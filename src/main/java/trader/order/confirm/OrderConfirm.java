package trader.order.confirm;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.Order;

/**
 * Asks the user to confirm rejecting an order; the listener rejects it after an OK.
 */
public final class OrderConfirm {

	public interface Listener {
		void confirmed(Order order);
	}

	private OrderConfirm() {
	}

	public static void confirm(Component parent, Order order, Listener listener) {
		String text = "Reject the order" + (order.getContract() == null ? "" : " for " + order.getContract().getSymbol()) + "?";
		if (JOptionPane.showConfirmDialog(parent, text, "Order", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			listener.confirmed(order);
		}
	}
}
