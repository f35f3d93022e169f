package jutils.thread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A flag threads share: set says whether it changed the flag, so one thread wins a start.
 */
public class StateFlag {
    private final AtomicBoolean value;

    public StateFlag(boolean initial) {
        value = new AtomicBoolean(initial);
    }

    public boolean get() {
        return value.get();
    }

    /**
     * False when the flag already had the value.
     */
    public boolean set(boolean newValue) {
        return value.compareAndSet(!newValue, newValue);
    }
}
