package jcolumn.sort;

import java.util.Comparator;

/**
 * A column that sorts its rows: it gives the row order to use within a sort context.
 */
public interface PriorityComparator {

    Comparator comparator(SortContext context);
}
