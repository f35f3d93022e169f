package talrenex;

/**
 * The id of a trade: the key of its entries in the execution service's stores.
 */
public final class TradeId {
	private final int value;

	public TradeId(int value) {
		this.value = value;
	}

	public boolean equals(Object o) {
		return o instanceof TradeId && ((TradeId) o).value == value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
