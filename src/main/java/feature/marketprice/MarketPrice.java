package feature.marketprice;

public class MarketPrice {

	public void clearCache() {
	}

	public static void init() {
	}
}
