package jcolumn.sort;

/**
 * A table whose columns sort when their header is clicked.
 */
public interface ColumnSorterFactory {

    /** A column's first click sorts it ascending (else descending). */
    default boolean sortAscByDefault() {
        return false;
    }
}
