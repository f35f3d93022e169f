package jutils;

public class KeyValue {

	private final String key;
	private final String value;

	public KeyValue() {
		this(null, null);
	}

	public KeyValue(String p0, String p1) {
		key = p0;
		value = p1;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
