package jclient;

public class EditorDispatcher {
	/** Opens the order for editing: it is listed in the orders window, which comes to the front. */
	public <R> R dispatch(Object a0, Object a1) {
		ClientApplication app = ClientApplication.getInstance();
		Order order = (Order) a0;
		if (order != null) {
			app.getOrderManager().openEditor(order, null);
		}
		app.getFeatures().getOrdersPanel().show(order == null ? null : order.getContract());
		return null;
	}
}
