package jclient.record;

/**
 * Shared switches of the record classes. DEBUG is read but never set (a leftover, false).
 */
final class RecordUtil {
    static boolean DEBUG;

    private RecordUtil() {
    }

    /** Whether the row is the one the key names. */
    static boolean matches(Object key, Object row) {
        return key == row || (key != null && key.equals(row));
    }
}
