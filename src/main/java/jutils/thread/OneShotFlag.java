package jutils.thread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A flag that can be changed once: trySet succeeds only for the first caller that changes it.
 */
public class OneShotFlag {

    private final AtomicBoolean value;

    public OneShotFlag(boolean initial) {
        this.value = new AtomicBoolean(initial);
    }

    public boolean isSet() {
        return value.get();
    }

    /**
     * True when this call changed the flag to the given value.
     */
    public boolean trySet(boolean newValue) {
        return value.compareAndSet(!newValue, newValue);
    }
}
