package talrenex;

public class OrderType {
	private final String key;

	public OrderType(String key) {
		this.key = key;
	}

	/** The order type as the order's FIX text names it (LMT, MKT, STP...). */
	@SuppressWarnings("unchecked")
	public <R> R fixValue() {
		return (R) key;
	}
}
