package jutils;

public class KeyValue {

	public KeyValue() {
	}

	public KeyValue(String p0, String p1) {
	}

	public String getKey() {
		return null;
	}

	public String getValue() {
		return null;
	}
}
