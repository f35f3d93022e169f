package jutils.thread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A boolean shared between threads; set tells whether the call changed it.
 */
public class AtomicFlag {

	private final AtomicBoolean value;

	public AtomicFlag(boolean initial) {
		value = new AtomicBoolean(initial);
	}

	public boolean get() {
		return value.get();
	}

	/** True when the flag was the other value before this call. */
	public boolean set(boolean newValue) {
		return value.compareAndSet(!newValue, newValue);
	}
}
