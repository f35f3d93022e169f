package feature.indicator.quotedetail;

/**
 * A line of a model's summary as the server sends it: the target percent and the actual one.
 */
public class QuoteDetailValue extends AllocationEntry {
	public QuoteDetailValue() {
		super(null, 0);
	}

	public QuoteDetailValue(double a0, Object a1) {
		super(null, a0, a1 instanceof Number ? ((Number) a1).doubleValue() : 0);
	}
}
