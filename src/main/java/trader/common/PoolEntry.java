package trader.common;

/**
 * One object of an ObjectPool, with the order it was last handed out in.
 */
public class PoolEntry {
    private final Object object;
    private long serial;

    public PoolEntry(Object object, long serial) {
        this.object = object;
        this.serial = serial;
    }

    public Object getObject() {
        return object;
    }

    public long getSerial() {
        return serial;
    }

    void touch(long serial) {
        this.serial = serial;
    }
}
