package jcolumn.sort;

/**
 * A table column whose values the table may be sorted by.
 */
public interface SortableColumn {

    int getId();
}
