package trader.action;

public class OrderList {
	public <R> R getSelectedOrders() {
		return null;
	}
}
