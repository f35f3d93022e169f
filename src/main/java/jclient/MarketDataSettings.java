package jclient;

public class MarketDataSettings {
	public <R> R useDelayedData() {
		return null;
	}

	public <R> R getPriceDisplayConfigs() {
		return null;
	}
}
