package jclient;

public class MarketDataSettings {
	/** Delayed data is asked for only without a real-time entitlement; none is set here. */
	public boolean useDelayedData() {
		return false;
	}

	public <R> R getPriceDisplayConfigs() {
		return null;
	}
}
