package jclient.record;

/**
 * Which record a reader wants: the live one as is, a cached one when allowed, one kept by the
 * record itself, or none.
 */
public enum KeepAlivePreference {
    AS_IS,
    CACHE_IS_OK,
    MANAGED_INTERNALLY,
    NONE;

    /** A reader that may take cached data gets CACHE_IS_OK, any other AS_IS. */
    public static KeepAlivePreference resolve(OrderSource source) {
        return source == OrderSource.CACHE_READER ? CACHE_IS_OK : AS_IS;
    }
}
