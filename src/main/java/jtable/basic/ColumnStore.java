package jtable.basic;

import java.util.Iterator;

import javax.swing.table.TableColumnModel;

/**
 * The columns a table shows, in their order, with their ids.
 */
public class ColumnStore extends ColumnTable {
    private CorporateHotkeyEntry columns = new CorporateHotkeyEntry();

    /** Shows the columns, in this order, in place of those shown before. */
    public synchronized void setColumns(Iterable columns) {
        for (int id : getIds()) {
            remove(id);
        }
        this.columns = new CorporateHotkeyEntry();
        for (Iterator it = columns.iterator(); it.hasNext();) {
            IColumn column = (IColumn) it.next();
            this.columns.add(column);
            if (column instanceof NonEditableColumn) {
                add(((NonEditableColumn) column).getColumnId());
            }
        }
    }

    /** The columns shown, in their order. */
    public synchronized CorporateHotkeyEntry getColumns() {
        return columns;
    }

    public synchronized TableColumnModel getColumnModel() {
        return columns.getColumnModel();
    }

    public synchronized int size() {
        return columns.size();
    }
}
