package jutils.opt;

/**
 * A cached value with the time it was last read.
 */
class CacheEntry {
    private final Object value;
    private long lastAccess;

    CacheEntry(Object value, long lastAccess) {
        this.value = value;
        this.lastAccess = lastAccess;
    }

    Object getValue() {
        return value;
    }

    long getLastAccess() {
        return lastAccess;
    }

    void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }
}
