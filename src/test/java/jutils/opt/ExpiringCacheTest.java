package jutils.opt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ExpiringCacheTest {

    @Test
    void entriesNotReadWithinMaxAgeAreEvicted() throws Exception {
        ExpiringCache cache = new ExpiringCache();
        cache.put("old", "a");
        cache.put("kept", "b");
        Thread.sleep(120);
        assertEquals("b", cache.get("kept"));  // a read refreshes the access time
        cache.evictOlderThan(60);
        assertNull(cache.get("old"));
        assertEquals("b", cache.get("kept"));
    }

    @Test
    void loaderFillsMissingEntryOnce() throws Exception {
        ExpiringCache cache = new ExpiringCache();
        int[] calls = new int[1];
        assertEquals("v", cache.get("k", () -> { calls[0]++; return "v"; }));
        assertEquals("v", cache.get("k", () -> { calls[0]++; return "w"; }));
        assertEquals(1, calls[0]);
    }

    @Test
    void cacheOverATenthOfItsLimitIsTrimmedToHalfTheLimit() {
        ExpiringCache cache = new ExpiringCache(100);
        for (int i = 0; i < 80; i++) {
            cache.put(Integer.valueOf(i), "x");
        }
        cache.evictOlderThan(60000);
        assertEquals(50, cache.size());
    }
}
