package jutils;

/**
 * Null-safe comparisons.
 */
class ObjectUtils {

    /** Orders null before non-null; 0 when both or neither are null. */
    static int compareNullity(Object a, Object b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : 0;
    }
}
