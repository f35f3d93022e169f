package belvalio;

public class MarketDataSettings {
	private final PriceDisplayConfigs priceDisplayConfigs = new PriceDisplayConfigs();

	public PriceDisplayConfigs getPriceDisplayConfigs() {
		return priceDisplayConfigs;
	}
}
