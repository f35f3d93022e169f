package jcolumn;

import java.util.Comparator;

/**
 * Orders the reserved sizes offered in the editor, smallest first.
 */
class ReservedSizeComparator implements Comparator {
    public int compare(Object a, Object b) {
        return Integer.compare(((Number) a).intValue(), ((Number) b).intValue());
    }
}
