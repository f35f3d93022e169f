package jutils;

/** A boolean that a callback can set for its caller. */
public class BooleanHolder {
	private boolean value;

	public BooleanHolder() {
	}

	public BooleanHolder(boolean a0) {
		value = a0;
	}

	public boolean get() {
		return value;
	}

	public void set(boolean a0) {
		value = a0;
	}
}
