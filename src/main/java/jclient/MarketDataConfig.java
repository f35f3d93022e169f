package jclient;

public class MarketDataConfig {
	private final HistogramSettings histogramSettings = new HistogramSettings();

	public HistogramSettings getHistogramSettings() {
		return histogramSettings;
	}
}
