package jcolumn.sort;

/**
 * The sort of a table page: it orders the page's rows by its keys.
 */
public interface PageSorter extends SortModel {

    void sortRows();
}
