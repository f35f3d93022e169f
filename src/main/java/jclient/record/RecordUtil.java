package jclient.record;

/**
 * Shared switches of the record classes. DEBUG is read but never set (a leftover, false).
 */
final class RecordUtil {
    static boolean DEBUG;

    private RecordUtil() {
    }
}
