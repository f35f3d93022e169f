package jclient;

public class OrderModelListener {
	public OrderModelListener() {
	}

	public OrderModelListener(Order a0, Object a1) {
	}

	/** Called after the order's size or price changed; a listener that does not care ignores it. */
	public void orderChanged(Order order) {
	}
}
