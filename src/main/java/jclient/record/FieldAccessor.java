package jclient.record;

/**
 * Reads and writes one field of a quote record; desc names the field.
 */
public abstract class FieldAccessor {
	private final String desc;

	public FieldAccessor(String desc) {
		this.desc = desc;
	}

	public String getDescription() {
		return desc;
	}

	public String toString() {
		return desc;
	}
}
