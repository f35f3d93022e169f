package jcolumn.sort;

import java.util.Comparator;

/**
 * A sorter that orders rows by one column's comparator, ascending or descending.
 */
public class ColumnOrderSorter extends ColumnSorter {

    private final int column;
    private final Comparator comparator;

    public ColumnOrderSorter(int column, Comparator comparator, Order order) {
        this.column = column;
        this.comparator = comparator;
        setOrder(order);
    }

    public int getColumn() {
        return column;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = comparator.compare(a, b);
        return order().isDescending() ? -result : result;
    }
}
