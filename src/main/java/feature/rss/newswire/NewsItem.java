package feature.rss.newswire;

public class NewsItem {
	private final String symbol;
	private final Product product;

	public NewsItem() {
		this(null, null);
	}

	/** A news item of the symbol, about the product when it names one. */
	public NewsItem(String symbol, Product product) {
		this.symbol = symbol;
		this.product = product;
	}

	@SuppressWarnings("unchecked")
	public <R> R getSymbol() {
		return (R) symbol;
	}

	public Product getProduct() {
		return product;
	}
}
