package jclient;

public class MarketDataConfig {
	public HistogramSettings getHistogramSettings() {
		return null;
	}
}
