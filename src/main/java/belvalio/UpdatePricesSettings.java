package belvalio;

import trader.order.UpdatePricesParameters;

public class UpdatePricesSettings {
	public UpdatePricesParameters get() {
		return null;
	}

	public void set(Object a0) {
	}
}
