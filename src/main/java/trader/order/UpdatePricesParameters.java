package trader.order;

public class UpdatePricesParameters {
	/** Every choice can be applied (the open or the inactive orders only, or all), so the last one is kept. */
	public boolean isValid() {
		return true;
	}

	@SuppressWarnings("unchecked")
	public <R> R getWhichOrders() {
		return (R) whichOrders;
	}

	private UpdatePricesParameters$WhichOrders whichOrders;

	/** The orders whose prices are updated: the open or the inactive ones only; null for all. */
	public void setWhichOrders(UpdatePricesParameters$WhichOrders whichOrders) {
		this.whichOrders = whichOrders;
	}
}
