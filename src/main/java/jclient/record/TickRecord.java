package jclient.record;

import jclient.LastTick;
import jclient.MarketData;

/** The last trade tick of a contract's market data: its price and size. */
public class TickRecord {
	private final MarketData data;

	public TickRecord(MarketData data) {
		this.data = data;
	}

	public LastTick getTick() {
		return data.getPriceTick();
	}

	public String toString() {
		return "last " + (data.hasLast() ? String.valueOf(data.getLast()) : "-") + " size " + data.getLastSize();
	}
}
