package jcolumn.sort;

import java.util.Collections;
import java.util.Comparator;

/**
 * How a row list is sorted: the order of its rows, ascending or descending.
 */
public class SortSpec {

    private final Comparator comparator;
    private final boolean ascending;

    public SortSpec(Comparator comparator, boolean ascending) {
        this.comparator = comparator;
        this.ascending = ascending;
    }

    public boolean isAscending() {
        return ascending;
    }

    /** The order of the rows, reversed when descending. */
    public Comparator getComparator() {
        return ascending ? comparator : Collections.reverseOrder(comparator);
    }
}
