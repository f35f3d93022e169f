package jtable.basic;

import java.util.List;

/**
 * Rows of a TableCellModel in display order; fixed rows (header, footer, current) are kept apart
 * from the data rows.
 */
public interface RowCollection extends List {

    void addRow(Object row);

    boolean insert(int index, Object row);

    List getFixedRows();

    List getRowData();
}
