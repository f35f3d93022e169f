package jclient.record;

/**
 * Which record a reader wants: the live one as is, a cached one when allowed, one kept by the
 * record itself, or none.
 */
public enum KeepAlivePreference {
    AS_IS,
    CACHE_IS_OK,
    MANAGED_INTERNALLY,
    NONE
}
