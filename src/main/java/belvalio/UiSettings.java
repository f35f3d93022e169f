package belvalio;

public class UiSettings {
	public MarketDataSettings getMarketDataSettings() {
		return null;
	}
}
