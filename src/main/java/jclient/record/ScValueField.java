/*
 * Double field that reads and writes a record's scanner value through MarketRecord's scanner
 * accessors.
 */
package jclient.record;

import jclient.MarketRecord;

class ScValueField extends DoubleRecordField {

	ScValueField(String name) {
		super(name);
	}
	
	@Override
	public double getValue(MarketRecord record) {
		return record.getScannerValue();
	}

	@Override
	public void setValue(MarketRecord record, double value) {
		record.setScannerValue(value);
	}

}
