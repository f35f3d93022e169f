package feature.indicator.quotedetail;

/**
 * A line of a model's summary as the server sends it: the target percent and the actual one.
 */
public class QuoteDetailValue extends AllocationEntry {
	public QuoteDetailValue() {
		super(null, 0);
	}

	public QuoteDetailValue(double target, Object actual) {
		super(null, target, actual instanceof Number ? ((Number) actual).doubleValue() : 0);
	}
}
