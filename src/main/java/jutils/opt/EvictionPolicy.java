package jutils.opt;

/**
 * Decides whether an expired cache key may be removed.
 */
public interface EvictionPolicy {

    boolean shouldEvict(Object key);
}
