package trader.order.confirm;

import java.awt.Component;
import javax.swing.JOptionPane;
import jclient.Order;
import trader.common.hotkey.ConfirmTransmitCallback;

public class OrderConfirmation {
	/** Asks the user to confirm the order; on OK the callback transmits it. Returns whether it was confirmed. */
	public static boolean confirm(Component parent, Order order, ConfirmTransmitCallback callback) {
		if (order == null) {
			return false;
		}
		String price = order.getPrimaryPrice() > 0 && order.getPrimaryPrice() != Double.MAX_VALUE ? " at " + order.getPrimaryPrice() : " at market";
		String symbol = order.getSymbol() != null || order.getContract() == null ? order.getSymbol() : order.getContract().getSymbol();
		String text = order.getAction() + " " + (order.getQuantity() == Math.rint(order.getQuantity()) ? Long.toString((long) order.getQuantity()) : Double.toString(order.getQuantity())) + " " + symbol + price;
		ControlFlags label = new ControlFlags();
		label.setText("Transmit " + text + "?");
		if (JOptionPane.showConfirmDialog(parent, label, "Order Confirmation", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return false;
		}
		callback.run();
		return true;
	}
}
