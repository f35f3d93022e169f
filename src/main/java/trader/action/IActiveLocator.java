package trader.action;

public class IActiveLocator {
	public <R> R getOrderList() {
		return null;
	}
}
