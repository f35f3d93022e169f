package belvalio;

import pelbetec.QuantityParams;

/**
 * An order's attached-order settings: the profit-taker (primary child) and stop-loss (secondary
 * child) offsets from the parent's price, in units of the basis, and the children's quantity (0:
 * the parent's).
 */
public class AttachedOrderData2 {
	private final PrimaryChild primaryChild = new PrimaryChild(1.0);
	private final SecondaryChild secondaryChild = new SecondaryChild(1.0);
	private Double basis = 1.0;
	private Integer quantity = 0;

	public PrimaryChild getPrimaryChild() {
		return primaryChild;
	}

	public <R> R getBasis() {
		return (R) basis;
	}

	public SecondaryChild getSecondaryChild() {
		return secondaryChild;
	}

	public <R> R getQuantityParams(Object a0) {
		return (R) new QuantityParams(quantity);
	}

	public <R> R getQuantity() {
		return (R) quantity;
	}
}
