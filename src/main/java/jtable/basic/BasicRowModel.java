package jtable.basic;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jcolumn.Column;

/**
 * A table model of rows shown under a list of columns: the first column shows the row's label,
 * each other column the value the column gives for the row.
 */
public abstract class BasicRowModel extends AbstractTableModel {

    private final List columns = new ArrayList();

    protected BasicRowModel(List columns) {
        if (columns != null) {
            this.columns.addAll(columns);
        }
    }

    /** The row shown at the index. */
    public abstract Object getRowAt(int index);

    /** The text of the first column for the row. */
    protected abstract String labelOf(int index);

    /** Adds the column at the end, or takes it out; the table then shows the new columns. */
    public void setColumnShown(Object column, boolean shown) {
        if (shown == columns.contains(column)) {
            return;
        }
        if (shown) {
            columns.add(column);
        } else {
            columns.remove(column);
        }
        fireTableStructureChanged();
    }

    public List getColumns() {
        return columns;
    }

    public int getColumnCount() {
        return columns.size() + 1;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "" : ((Column) columns.get(column - 1)).getTitle();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return labelOf(rowIndex);
        }
        return ((Column) columns.get(columnIndex - 1)).valueOf(getRowAt(rowIndex));
    }
}
