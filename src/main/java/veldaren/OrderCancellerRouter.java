package veldaren;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jclient.ClientApplication;
import jclient.Order;

/** Asks the user to confirm an order's cancel, then sends it through the application's order manager. */
public class OrderCancellerRouter {
	private final Order order;
	private final JFrame frame;

	public OrderCancellerRouter() {
		this(null, null);
	}

	public OrderCancellerRouter(Order a0, JFrame a1) {
		this.order = a0;
		this.frame = a1;
	}

	public boolean confirm() {
		return order != null && JOptionPane.showConfirmDialog(frame, "Cancel the order?", "Cancel",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	public Canceller getCanceller() {
		return new Canceller(() -> ClientApplication.getInstance().getOrderManager().cancel(order));
	}
}
