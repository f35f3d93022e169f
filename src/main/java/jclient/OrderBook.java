package jclient;

public class OrderBook {
	public Orders getOrders() {
		return null;
	}

	public boolean canTrade(Object a0) {
		return false;
	}
}
