package jclient;

public class LayoutFilter {
	private final java.util.function.Predicate<OrderRow> condition;

	public LayoutFilter() {
		this(null);
	}

	/** A filter of a layout's rows; without a condition it accepts every row. */
	public LayoutFilter(java.util.function.Predicate<OrderRow> condition) {
		this.condition = condition;
	}

	public boolean accepts(OrderRow a0) {
		return condition == null || condition.test(a0);
	}
}
