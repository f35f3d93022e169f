/*
 * Double accessor that reads and writes a quote record's primary value, keeping the description
 * given to the base class.
 */
package jclient.record;

import jclient.QuoteRecord;

class DoubleFieldAccessor extends AbstractDoubleAccessor {
 
	 DoubleFieldAccessor(String desc) {
		 super(desc);
	 }
	 
	@Override
	public double getDoubleValue(QuoteRecord rec) {
		return rec.getPrimaryValue();
	}

	@Override
	public void setDoubleValue(QuoteRecord rec, double val) {
		rec.setPrimaryValue(val);
	}
}
