package jclient.record;

import jclient.RecordData;

/**
 * Reads and writes one value of record data under a name.
 */
abstract class NamedValueAccessor {
	private final String name;

	NamedValueAccessor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract double getValue(RecordData data);

	public abstract void setValue(RecordData data, double d);
}
