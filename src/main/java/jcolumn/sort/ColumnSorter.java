package jcolumn.sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort state of a table: the sort order and the row filters that apply before sorting.
 */
public class ColumnSorter implements java.util.Comparator {

    private final List filters = new ArrayList();
    private Order order = Order.ASCENDING;

    public Order order() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /** Compares two rows; the plain sorter keeps their order. */
    public int compare(Object a, Object b) {
        return 0;
    }

    public boolean hasNoFilters() {
        return filters.isEmpty();
    }

    public List getFilters() {
        return filters;
    }

    public enum Order {
        ASCENDING,
        DESCENDING;

        public boolean isDescending() {
            return this == DESCENDING;
        }
    }
}
