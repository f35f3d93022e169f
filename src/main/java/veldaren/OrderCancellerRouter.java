package veldaren;

import javax.swing.JFrame;
import jclient.Order;

public class OrderCancellerRouter {
	public OrderCancellerRouter() {
	}

	public OrderCancellerRouter(Order a0, JFrame a1) {
	}

	public <R> R confirm() {
		return null;
	}

	public Canceller getCanceller() {
		return null;
	}
}
