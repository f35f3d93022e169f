package jutils.thread;

/**
 * A flag that threads read and set; set tells whether the call changed it.
 */
public class Latch {

	private boolean value;

	public Latch(boolean initial) {
		value = initial;
	}

	public synchronized boolean isSet() {
		return value;
	}

	/** True when the latch was the other value before this call. */
	public synchronized boolean set(boolean newValue) {
		if (value == newValue) {
			return false;
		}
		value = newValue;
		return true;
	}
}
