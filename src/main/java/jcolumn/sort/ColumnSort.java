package jcolumn.sort;

/**
 * A column that orders two rows by its values.
 */
public interface ColumnSort {

    /** The order of a column that does not sort: all rows equal. */
    ColumnSort NONE = new ColumnSort() {
        public int compareRows(Object a, Object b) {
            return 0;
        }
    };

    int compareRows(Object a, Object b);
}
