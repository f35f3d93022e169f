package jclient.record;

import jclient.DataRecord;

/**
 * Reads and writes one whole-number slot of a data record; the tag names the slot.
 */
abstract class TaggedIntAccessor {
	private final String tag;

	TaggedIntAccessor(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public abstract int getIntValue(DataRecord record);

	public abstract void setIntValue(DataRecord record, int value);
}
