package jclient;

public class OrderActionHandler {
	public OrderForm form;
	private final ActionSession session;

	public OrderActionHandler(ActionSession session, OrderForm form) {
		this.session = session;
		this.form = form;
	}

	public ActionSession getSession() {
		return session;
	}

	/** The order went out: the orders window shows it with the server's answer. */
	public static void afterSubmit(OrderActionHandler a0, Order a1) {
		ClientApplication.getInstance().getFeatures().getOrdersPanel().show(a1.getContract());
	}
}
