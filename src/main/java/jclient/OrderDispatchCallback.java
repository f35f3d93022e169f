package jclient;

public class OrderDispatchCallback {
	public OrderDispatchCallback() {
	}

	public OrderDispatchCallback(OrderDispatchTask a0) {
	}
}
