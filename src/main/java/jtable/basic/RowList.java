package jtable.basic;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list of rows.
 */
public class RowList extends ArrayList implements RowModel {

    private final List fixedRows = new ArrayList();

    public RowList() {
    }

    public RowList(int capacity) {
        super(capacity);
    }

    public void addRow(Object row) {
        add(row);
    }

    public int insert(int index, Object row) {
        int at = Math.max(0, Math.min(index, size()));
        add(at, row);
        return at;
    }

    public List getFixedRows() {
        return fixedRows;
    }

    public List getRowData() {
        return this;
    }
}
