package belvalio;

public class NamedDefaultKey {
	private final OrderDefault orderDefault;
	private final Object values;

	public NamedDefaultKey() {
		this(null, null);
	}

	/** The named default and the values (of a row) it was chosen for. */
	public NamedDefaultKey(OrderDefault orderDefault, Object values) {
		this.orderDefault = orderDefault;
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public <R> R getOrderDefault() {
		return (R) orderDefault;
	}

	public Object getValues() {
		return values;
	}
}
