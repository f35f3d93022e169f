package jclient.record;

/**
 * Who asks for a contract's book or display: a window that shows live data, or a reader that may
 * take cached data.
 */
public enum OrderSource {
    DISPLAY,
    CACHE_READER
}
