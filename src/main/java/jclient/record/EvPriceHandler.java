package jclient.record;

import jclient.MarketDataRecord;

/**
 * Takes the mark prices of contracts with an EV rule: the record last updated, and how many
 * updates came.
 */
public class EvPriceHandler {
	private volatile MarketDataRecord lastRecord;
	private volatile int updates;

	public void onUpdate(MarketDataRecord record) {
		lastRecord = record;
		updates++;
	}

	public MarketDataRecord getLastRecord() {
		return lastRecord;
	}

	public int getUpdates() {
		return updates;
	}
}
