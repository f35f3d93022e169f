package jclient.record;

import jclient.MarketRecord;

/**
 * Reads and writes one numeric value of a market record; name names it.
 */
abstract class DoubleRecordField {
	private final String name;

	DoubleRecordField(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract double getValue(MarketRecord record);

	public abstract void setValue(MarketRecord record, double value);
}
