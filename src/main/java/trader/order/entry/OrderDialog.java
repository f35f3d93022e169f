package trader.order.entry;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.ClientApplication;
import jclient.Order;

import trader.order.OrderTypes;

/**
 * Asks the user to confirm what is about to happen to an order, then does it.
 */
public class OrderDialog {

	public enum Action {
		TRANSMIT, ACCEPT
	}

	private final Component parent;

	public OrderDialog(Component parent) {
		this.parent = parent;
	}

	/** The question for the order. */
	public static String describe(Order order, Action action) {
		return (action == Action.TRANSMIT ? "Transmit " : "Accept ")
				+ (order.getSide() == '1' ? "BUY " : "SELL ") + (long) order.getQuantity() + " "
				+ (order.getContract() == null ? "" : order.getContract().getSymbol())
				+ (order.getPrimaryPrice() > 0 && order.getPrimaryPrice() != Double.MAX_VALUE ? " at " + order.getPrimaryPrice() : " at market")
				+ "?";
	}

	/** After an OK the order is transmitted or accepted; Cancel leaves it. */
	public boolean perform(Order order, Action action) {
		int answer = JOptionPane.showConfirmDialog(parent, describe(order, action), "Order", JOptionPane.OK_CANCEL_OPTION);
		if (answer != JOptionPane.OK_OPTION) {
			return false;
		}
		if (action == Action.TRANSMIT) {
			ClientApplication.getInstance().getOrderManager().transmit(order);
		} else {
			ClientApplication.getInstance().getOrderManager().setStatus(order, OrderTypes.ACCEPTED);
		}
		return true;
	}
}
