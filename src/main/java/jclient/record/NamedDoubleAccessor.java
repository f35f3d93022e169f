/*
 * Named accessor whose getter and setter read and write the RecordData's double value through
 * getDoubleValue and setDoubleValue.
 */
package jclient.record;

import jclient.RecordData;

class NamedDoubleAccessor extends NamedValueAccessor {
	NamedDoubleAccessor( String str) {
		super( str);
	}

	@Override
	public double getValue( RecordData data) {
		return data.getDoubleValue();
	}

	@Override
	public void setValue( RecordData data, double d) {
		data.setDoubleValue( d);
	}
}
