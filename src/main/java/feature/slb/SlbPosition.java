package feature.slb;

public class SlbPosition {
	private final Object id;
	private final double quantity;
	private final double price;
	private final Object rebate;

	public SlbPosition() {
		this(null, 0, 0, null);
	}

	/** One loan of a position: its id, quantity, price and rebate rate. */
	public SlbPosition(Object id, double quantity, double price, Object rebate) {
		this.id = id;
		this.quantity = quantity;
		this.price = price;
		this.rebate = rebate;
	}

	@SuppressWarnings("unchecked")
	public <R> R getQuantity() {
		return (R) Double.valueOf(quantity);
	}

	@SuppressWarnings("unchecked")
	public <R> R getId() {
		return (R) id;
	}

	public double getPrice() {
		return price;
	}

	@SuppressWarnings("unchecked")
	public <R> R getRebate() {
		return (R) rebate;
	}
}
