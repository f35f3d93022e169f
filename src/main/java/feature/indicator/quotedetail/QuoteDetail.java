package feature.indicator.quotedetail;

/**
 * The quote of a symbol a rebalance row is valued with: its price and its exchange rate to the base
 * currency; Double.MAX_VALUE when not known.
 */
public class QuoteDetail {

	private final double price;
	private final double rate;

	public QuoteDetail(double price, double rate) {
		this.price = price;
		this.rate = rate;
	}

	public double getPrice() {
		return price;
	}

	public double getRate() {
		return rate;
	}

	public boolean isKnown() {
		return price != Double.MAX_VALUE && rate != Double.MAX_VALUE;
	}
}
