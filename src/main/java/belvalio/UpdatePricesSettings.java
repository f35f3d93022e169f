package belvalio;

import trader.order.UpdatePricesParameters;

public class UpdatePricesSettings {
	private UpdatePricesParameters parameters = new UpdatePricesParameters();

	/** The parameters of the last price update. */
	public synchronized UpdatePricesParameters get() {
		return parameters;
	}

	public synchronized void set(Object value) {
		if (value instanceof UpdatePricesParameters) {
			parameters = (UpdatePricesParameters) value;
		}
	}
}
