package jclient.record;

import jclient.MarketDataRecord;

/**
 * The contract's real-time historical volatility, as the record's statistics keep it (the
 * real-time volatility tick writes the same value); a change tells the record's listeners.
 */
public class HistVolRecord {
	private final MarketDataRecord record;

	public HistVolRecord(MarketDataRecord record) {
		this.record = record;
	}

	public void setValue(double value) {
		record.getStatistics().setHistoricalVolatility(value);
		record.fireChanged();
	}

	/** Back to no value (Double.MAX_VALUE) until the next tick. */
	public void reset() {
		setValue(Double.MAX_VALUE);
	}

	public double getValue() {
		return record.getStatistics().getHistoricalVolatility();
	}
}
