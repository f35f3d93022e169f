package jcolumn.sort;

import java.util.List;

/**
 * Which columns of a table may be sorted.
 */
public class SortRules {

    private SortRules() {
    }

    /** A column may be sorted when the table names no sort keys or names it among them. */
    public static boolean isSortable(int column, List sortKeys, SortState state) {
        if (sortKeys == null || sortKeys.isEmpty()) {
            return true;
        }
        return sortKeys.contains(Integer.valueOf(column));
    }
}
