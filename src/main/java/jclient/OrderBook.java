package jclient;

import talrenex.Order;

public class OrderBook {
	public Orders getOrders() {
		return null;
	}

	public boolean canTrade(Order a0) {
		return false;
	}
}
