package belvalio;

public class MarketDataSettings {
	public PriceDisplayConfigs getPriceDisplayConfigs() {
		return null;
	}
}
