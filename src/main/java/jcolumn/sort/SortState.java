package jcolumn.sort;

import java.util.Comparator;

/**
 * The column a table is sorted by and the direction: rows compare by the column's order, reversed
 * when descending.
 */
public class SortState implements Comparator {

    private final Object column;
    private final boolean descending;

    public SortState(Object column) {
        this(column, false);
    }

    public SortState(Object column, boolean descending) {
        this.column = column;
        this.descending = descending;
    }

    public Object getColumn() {
        return column;
    }

    public boolean isDescending() {
        return descending;
    }

    /** The same column in the other direction. */
    public SortState reversed() {
        return new SortState(column, !descending);
    }

    public int compare(Object a, Object b) {
        if (!(column instanceof ColumnSort)) {
            return 0;
        }
        int result = ((ColumnSort) column).compareRows(a, b);
        return descending ? -result : result;
    }
}
