package jfix;

public class FixField {
	public <R> R getTag() {
		return null;
	}

	public <R> R getString() {
		return null;
	}

	public <R> R getDouble() {
		return null;
	}
}
