package jtable.basic;

import java.util.List;

/**
 * Rows of a TableCellModel in display order; fixed rows (header, footer, current) are kept apart
 * from the data rows.
 */
public interface RowCollection extends List {

    void addRow(Object row);

    /** Puts the row at the index (kept within the list) and gives the index it took. */
    int insert(int index, Object row);

    List getFixedRows();

    List getRowData();
}
