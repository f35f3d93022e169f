package feature.rss.newswire;

public class NewsItem {
	public <R> R getSymbol() {
		return null;
	}

	public Product getProduct() {
		return null;
	}
}
