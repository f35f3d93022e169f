/*
 * Double accessor that reads and writes a quote record's tertiary value, keeping the description
 * given to the base class.
 */
package jclient.record;

import jclient.QuoteRecord;

class ThirdDoubleAccessor extends AbstractDoubleAccessor {
	
	ThirdDoubleAccessor(String desc) {
		super(desc);
	}
	
	@Override
	public double getDoubleValue(QuoteRecord rec) {
		return rec.getTertiaryValue();
	}
	
	@Override
	public void setDoubleValue(QuoteRecord rec, double val) {
		rec.setTertiaryValue(val);
	}
}
