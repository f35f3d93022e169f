package jclient.record;

import jclient.MarketData;

/**
 * The top of a contract's market data as a record: its trades, last price and size, volume.
 */
public class TopRecord {
	private final MarketData data;

	public TopRecord(MarketData data) {
		this.data = data;
	}

	/** Trades seen: one once a last price has come. */
	public int getTradeCount() {
		return hasLastPrice() ? 1 : 0;
	}

	public boolean hasLastPrice() {
		return data.hasLast();
	}

	public boolean hasLastSize() {
		return data.getLastSize() > 0;
	}

	public boolean hasVolume() {
		return data.getVolume() > 0;
	}
}
