package jclient;

public class OrderModelListener {
	public OrderModelListener() {
	}

	public OrderModelListener(Order a0, Object a1) {
	}
}
