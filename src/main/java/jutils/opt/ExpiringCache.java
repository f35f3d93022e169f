/*
 * Stores values in a HashMap as CacheEntry objects stamped with their last store or read time, and
 * removes them only when an eviction method is called. Lookups can fill a miss through a Callable
 * and can recompute a hit just to log a mismatch. Eviction drops idle entries that an
 * EvictionPolicy approves and then, for a bounded cache, cuts the map toward half its maximum
 * size. Every public method is synchronized on the cache instance.
 */
package jutils.opt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import jutils.Logger;

import obtator.jutils.DebugFlags;

public class ExpiringCache {
    private static final int NO_LIMIT = Integer.MAX_VALUE;
    private final EvictionPolicy evictionPolicy = new DefaultEvictionPolicy(this);
    /**
     * Integer.MAX_VALUE means unbounded, which skips trimming and starts the map at capacity 100;
     * put never enforces this bound, and only evictWithPolicy trims to it.
     */
    private final int maxSize;
    private final Map entries;

    public ExpiringCache() {
        this(Integer.MAX_VALUE);
    }

    public ExpiringCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new HashMap<>(maxSize != Integer.MAX_VALUE ? maxSize : 100);
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized CacheEntry put(Object key, Object value) {
        // A re-put refreshes the timestamp; the replaced CacheEntry itself, not its value, is
        // returned, or null if the key was new.
        return (CacheEntry) entries.put(key, new CacheEntry(value, System.currentTimeMillis()));
    }

    public synchronized Object get(Object key) {
        return get(key, null);
    }

    public synchronized Object get(Object key, Callable loader) {
        return getOrCompute(key, loader, false);
    }

    /**
     * On a miss with a loader, the loader's result, even null, is stored and returned; if the
     * loader throws, the exception is logged and null is returned with nothing stored. On a hit
     * the access time is refreshed and the cached value returned; with verify set and a loader
     * given, the loader runs again only to log a mismatch, and its result is discarded.
     */
    public synchronized Object getOrCompute(Object key, Callable loader, boolean verify) {
        int gen = ReflectionDumper.generation;
        Object value = null;
        CacheEntry entry = (CacheEntry) entries.get(key);
        Object current = entry;
        Object result;
        lookup: {
            if (gen == 0) {
                if (current == null) {
                    Object computed = loader;
                    Exception failure;
                    compute: {
                        if (gen == 0) {
                            if (computed == null) {
                                break lookup;
                            }
                            try {
                                computed = loader.call();
                            } catch (Exception e) {
                                failure = e;
                                break compute;
                            }
                        }
                        try {
                            value = computed;
                            put(key, value);
                            break lookup;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    Logger.log(failure.toString());
                    break lookup;
                }
                // Reads count as use, so frequently read entries survive age-based eviction.
                entry.setLastAccess(System.currentTimeMillis());
                current = entry.getValue();
            }
            value = current;
            result = loader;
            if (gen != 0) {
                return result;
            }
            // optionally recompute the value to check the cached one
            if (result != null && verify) {
                try {
                    Object recalculated = loader.call();
                    if (!Logger.equalsSafe(recalculated, value)) {
                        Logger.log("Recalculated value does not equal cached one: cached=" + value + ", recalculated="
                                + recalculated);
                    }
                } catch (Exception e) {
                    Logger.log(e.toString());
                }
            }
        }
        result = value;
        return result;
    }

    public synchronized Object remove(Object key) {
        CacheEntry entry = (CacheEntry) entries.remove(key);
        Object result = entry;
        if (ReflectionDumper.generation == 0) {
            // Unwraps the removed entry to its value; an absent key gives null.
            result = result != null ? entry.getValue() : null;
        }
        return result;
    }

    public synchronized void evictWithPolicy(int maxAge, EvictionPolicy policy) {
        int gen = ReflectionDumper.generation;
        // Example: at time 10000 with maxAge 3000, entries last touched before 7000 are stale, and
        // one touched at exactly 7000 stays.
        long threshold = System.currentTimeMillis() - maxAge;
        // A copy of the key set is iterated so that removing from the map inside the loop does not
        // break the iterator.
        Iterator keys = new HashSet<>(entries.keySet()).iterator();
        int cmp;
        while (true) {
            if (keys.hasNext()) {
                Object key = keys.next();
                long lastAccess = ((CacheEntry) entries.get(key)).getLastAccess();
                cmp = lastAccess < threshold ? -1 : lastAccess == threshold ? 0 : 1;
                if (gen != 0) {
                    break;
                }
                check: {
                    if (gen == 0) {
                        if (cmp >= 0 || gen != 0) {
                            break check;
                        }
                        cmp = policy.shouldEvict(key) ? 1 : 0;
                    }
                    if (cmp != 0) {
                        entries.remove(key);
                    }
                }
                if (gen == 0) {
                    continue;
                }
            }
            cmp = maxSize;
            break;
        }
        int limit = Integer.MAX_VALUE;
        trim: {
            if (gen == 0) {
                if (cmp == limit) {
                    break trim;
                }
                cmp = entries.size();
                limit = maxSize / 10;
            }
            if (gen == 0) {
                // Trimming is attempted only when the map holds more than a tenth of maxSize.
                if (cmp <= limit) {
                    break trim;
                }
                cmp = maxSize;
                limit = 2;
            }
            // shrink down to half of the maximum size
            int target = cmp / limit;
            Iterator remaining = new HashSet<>(entries.keySet()).iterator();
            while (remaining.hasNext()) {
                Map current = entries;
                if (gen == 0) {
                    if (current.size() <= target) {
                        break;
                    }
                    entries.remove(remaining.next());
                }
                if (gen != 0) {
                    break;
                }
            }
        }
        if (DebugFlags.active) {
            gen++;
            ReflectionDumper.generation = gen;
        }
    }

    public synchronized void evictOlderThan(int maxAge) {
        evictWithPolicy(maxAge, evictionPolicy);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
