package jutils.thread;

/**
 * Holds one value that several tasks read when they run, not when they are made.
 */
public class ValueHolder {

    private volatile Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
