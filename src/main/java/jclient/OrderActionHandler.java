package jclient;

public class OrderActionHandler {
	public Object form;

	public <R> R getSession() {
		return null;
	}

	public static <R> R afterSubmit(OrderActionHandler a0, Order a1) {
		return null;
	}
}
