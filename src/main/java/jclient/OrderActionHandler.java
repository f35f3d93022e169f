package jclient;

public class OrderActionHandler {
	public OrderForm form;

	public ActionSession getSession() {
		return null;
	}

	public static <R> R afterSubmit(OrderActionHandler a0, Order a1) {
		return null;
	}
}
