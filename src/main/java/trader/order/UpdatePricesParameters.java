package trader.order;

public class UpdatePricesParameters {
	public boolean isValid() {
		return false;
	}

	public <R> R getWhichOrders() {
		return null;
	}
}
