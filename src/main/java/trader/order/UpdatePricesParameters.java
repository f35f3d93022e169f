package trader.order;

/** What a price update or mass edit works on: the open orders (the default) or the inactive ones. */
public class UpdatePricesParameters {
	private UpdatePricesParameters$WhichOrders whichOrders = UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY;

	/** Parameters naming which orders they work on. */
	public boolean isValid() {
		return whichOrders != null;
	}

	@SuppressWarnings("unchecked")
	public <R> R getWhichOrders() {
		return (R) whichOrders;
	}

	public void setWhichOrders(UpdatePricesParameters$WhichOrders whichOrders) {
		this.whichOrders = whichOrders;
	}
}
