package jfix;

/**
 * One tag=value field of a FIX message.
 */
public class FixField {
	private final int tag;
	private final String value;

	public FixField(int tag, String value) {
		this.tag = tag;
		this.value = value;
	}

	public int getTag() {
		return tag;
	}

	public String getString() {
		return value;
	}

	public double getDouble() {
		try {
			return value == null ? 0 : Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}
}
