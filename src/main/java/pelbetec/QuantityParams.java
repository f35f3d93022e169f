package pelbetec;

/** The default quantity of an order's attached children; valid when it names a size. */
public class QuantityParams {
	private final int quantity;

	public QuantityParams(int quantity) {
		this.quantity = quantity;
	}

	public boolean isValid() {
		return quantity > 0;
	}
}
