package trader.order;

public class UpdatePricesParameters {
	public boolean isValid() {
		return false;
	}

	public <R> R getWhichOrders() {
		return null;
	}

	private UpdatePricesParameters$WhichOrders whichOrders;

	/** The orders whose prices are updated: the open or the inactive ones only; null for all. */
	public void setWhichOrders(UpdatePricesParameters$WhichOrders whichOrders) {
		this.whichOrders = whichOrders;
	}
}
