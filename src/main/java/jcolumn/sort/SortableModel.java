package jcolumn.sort;

/**
 * A table model whose rows are sorted by its sorter, using the comparator of the column clicked.
 */
public interface SortableModel {

    ColumnSorter getSorter();

    void setSorter(ColumnSorter sorter);

    PriorityComparator getComparator(int column);
}
