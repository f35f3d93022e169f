package jclient.record;

/**
 * The configuration the market records read: its net pricing part.
 */
public class RecordConfiguration {
	private final NetPricingSettings netPricing = new NetPricingSettings();

	public NetPricingSettings netPricing() {
		return netPricing;
	}
}
