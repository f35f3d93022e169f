package jfix;

/**
 * Appends tag=value fields, each ended by the SOH separator, to a message being built.
 */
public class FieldEncoder {
	public static void writeInt(StringBuilder sb, int tag, int value) {
		sb.append(tag).append('=').append(value).append(FixMessage.SEPARATOR);
	}

	/** Always written; a null value is written empty. */
	public static void writeString(StringBuilder sb, int tag, String value) {
		sb.append(tag).append('=').append(value == null ? "" : value).append(FixMessage.SEPARATOR);
	}

	/** Written only when there is a value. */
	public static void writeField(StringBuilder sb, int tag, String value) {
		if (value != null && value.length() > 0) {
			writeString(sb, tag, value);
		}
	}
}
