package jutils.opt;

/**
 * Evicts every expired key.
 */
class DefaultEvictionPolicy implements EvictionPolicy {
    final ExpiringCache cache;

    DefaultEvictionPolicy(ExpiringCache cache) {
        this.cache = cache;
    }

    public boolean shouldEvict(Object key) {
        return true;
    }
}
