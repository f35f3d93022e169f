package jclient.record;

import jclient.MarketRecord;

import jutils.Action;

/**
 * Sets a fixed display value on each record it runs against. The owner is kept but not read here.
 */
class DoubleValueSetter implements Action<MarketRecord> {
	final double value;
	final RecordFieldUpdater owner;

	DoubleValueSetter(RecordFieldUpdater owner, double value) {
		this.owner = owner;
		this.value = value;
	}

	public void execute(MarketRecord record) { 
		record.setDisplayValue(value);
	}
}
