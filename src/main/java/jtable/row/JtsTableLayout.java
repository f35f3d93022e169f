package jtable.row;

import javax.swing.JTable;

import jtable.basic.ColumnList;
import jtable.basic.ColumnSet;
import jtable.basic.IColumn;

/**
 * The columns of a table, in their order, with which of them are shown; a change of the shown
 * columns is laid out again in the table the layout was given.
 */
public abstract class JtsTableLayout {

    private final ColumnList columns = new ColumnList();
    private JTable table;

    /** The name the layout is kept under. */
    public abstract String getLayoutName();

    public abstract String getKey();

    public void add(IColumn column) {
        columns.add(column);
    }

    public IColumn columnAt(int index) {
        return columns.get(index);
    }

    public ColumnSet getColumnSet() {
        return new ColumnSet(columns);
    }

    public void setTable(JTable table) {
        this.table = table;
        fireLayoutChanged();
    }

    /** The table shows the shown columns again. */
    public void fireLayoutChanged() {
        if (table != null) {
            table.setColumnModel(columns.createColumnModel(true));
        }
    }
}
