package belvalio;

public class UiSettings {
	private final MarketDataSettings marketDataSettings = new MarketDataSettings();

	public MarketDataSettings getMarketDataSettings() {
		return marketDataSettings;
	}
}
