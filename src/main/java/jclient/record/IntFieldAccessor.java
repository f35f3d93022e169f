/*
 * Base for field accessors that get and set an int value on a quote record.
 */
package jclient.record;

import jclient.QuoteRecord;

public abstract class IntFieldAccessor extends FieldAccessor {
	
	public abstract int getIntValue(QuoteRecord rec);
	public abstract void setIntValue(QuoteRecord rec, int val);
	
	public IntFieldAccessor(String desc) {
		super(desc);
	}
}
