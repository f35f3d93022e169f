package veldaren;

import javax.swing.JFrame;
import jclient.Order;

public class OrderCancellerRouter {
	public OrderCancellerRouter() {
	}

	public OrderCancellerRouter(Order a0, JFrame a1) {
	}

	public boolean confirm() {
		return false;
	}

	public Canceller getCanceller() {
		return null;
	}
}
