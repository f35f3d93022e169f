package jclient.record;

/**
 * What a contract's instrument supports among the market data choices (net pricing).
 */
public class InstrumentTraits {
	private volatile boolean netPricing;

	public boolean supportsNetPricing() {
		return netPricing;
	}

	public void setSupportsNetPricing(boolean netPricing) {
		this.netPricing = netPricing;
	}
}
