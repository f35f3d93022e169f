package trader.order.confirm;

import java.awt.Component;
import javax.swing.JOptionPane;
import jclient.Order;
import trader.common.hotkey.ConfirmTransmitCallback;

public class OrderConfirmation {
	/** Asks the user to confirm the order; on OK the callback transmits it. Returns whether it was confirmed. */
	public static boolean confirm(Component a0, Order a1, ConfirmTransmitCallback a2) {
		if (a1 == null) {
			return false;
		}
		String price = a1.getPrimaryPrice() > 0 && a1.getPrimaryPrice() != Double.MAX_VALUE ? " at " + a1.getPrimaryPrice() : " at market";
		String symbol = a1.getSymbol() != null || a1.getContract() == null ? a1.getSymbol() : a1.getContract().getSymbol();
		String text = a1.getAction() + " " + (a1.getQuantity() == Math.rint(a1.getQuantity()) ? Long.toString((long) a1.getQuantity()) : Double.toString(a1.getQuantity())) + " " + symbol + price;
		ControlFlags label = new ControlFlags();
		label.setText("Transmit " + text + "?");
		if (JOptionPane.showConfirmDialog(a0, label, "Order Confirmation", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return false;
		}
		a2.run();
		return true;
	}
}
