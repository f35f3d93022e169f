package jtable.jtsrow;

import java.util.List;

import jtable.basic.BaseTableModel;
import jtable.basic.ColumnList;

/**
 * A table model of rows of one kind, kept in display order.
 */
public class RowTableModel<R> extends BaseTableModel {

    public RowTableModel(ColumnList columns) {
        super(columns);
    }

    /** The rows in display order. */
    @SuppressWarnings("unchecked")
    public List<R> rows() {
        return getRows();
    }

    /** The index of the row in display order, -1 when the row is not in the model. */
    public int getSortedRowIndex(R row) {
        return getRows().indexOf(row);
    }

    public boolean isValidRow(int index) {
        return index >= 0 && index < getRowCount();
    }
}
