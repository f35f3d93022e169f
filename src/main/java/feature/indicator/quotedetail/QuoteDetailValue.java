package feature.indicator.quotedetail;

public class QuoteDetailValue {
	public QuoteDetailValue() {
	}

	public QuoteDetailValue(double a0, Object a1) {
	}
}
