package jcolumn.sort;

/**
 * A table that sorts its rows again when asked.
 */
public interface Sortable {

    void sort();
}
