package trader.action;

public class IActiveLocator {
	public OrderList getOrderList() {
		return null;
	}
}
