package jclient;

import jclient.record.DelayedTopSource;

public class MarketDataSettings {
	private final ErrorCodes contract;

	public MarketDataSettings() {
		this(null);
	}

	/** The market data settings of the contract. */
	public MarketDataSettings(ErrorCodes contract) {
		this.contract = contract;
	}

	/** Delayed data is asked for only without a real-time entitlement, as the delayed top source decides. */
	public boolean useDelayedData() {
		return contract != null && DelayedTopSource.INSTANCE.usesDelayed(contract);
	}

	public <R> R getPriceDisplayConfigs() {
		return null;
	}
}
