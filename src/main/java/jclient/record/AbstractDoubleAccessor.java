package jclient.record;

import jclient.QuoteRecord;

/**
 * Reads and writes one numeric field of a quote record.
 */
public abstract class AbstractDoubleAccessor extends FieldAccessor {
	public AbstractDoubleAccessor(String desc) {
		super(desc);
	}

	public abstract double getDoubleValue(QuoteRecord rec);

	public abstract void setDoubleValue(QuoteRecord rec, double val);

	/** The value in record data (the spread accessors); none by default. */
	public double getValue(jclient.RecordData data) {
		return Double.MAX_VALUE;
	}

	public void setValue(jclient.RecordData data, double d) {
	}
}
