/*
 * Double accessor that reads and writes a quote record's secondary value, keeping the description
 * given to the base class.
 */
package jclient.record;

import jclient.QuoteRecord;

class SecondaryDoubleAccessor extends AbstractDoubleAccessor {
	
	SecondaryDoubleAccessor(String desc) {
		super(desc);
	}
	
	@Override
	public double getDoubleValue(QuoteRecord rec) {
		return rec.getSecondaryValue();
	}
	
	@Override
	public void setDoubleValue(QuoteRecord rec, double val) {
		rec.setSecondaryValue(val);
	}
}
