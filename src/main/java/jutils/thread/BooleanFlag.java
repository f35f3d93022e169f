package jutils.thread;

/**
 * A flag that threads set and read.
 */
public class BooleanFlag {
    private volatile boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
