package jtable.basic;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.table.TableColumnModel;

/**
 * The columns a table shows, in their order, with their ids.
 */
public class ColumnStore extends ColumnList {
    private final Set ids = new TreeSet();
    private CorporateHotkeyEntry columns = new CorporateHotkeyEntry();

    /** Shows the columns, in this order, in place of those shown before. */
    public synchronized void setColumns(Iterable columns) {
        ids.clear();
        clear();
        this.columns = new CorporateHotkeyEntry();
        for (Iterator it = columns.iterator(); it.hasNext();) {
            IColumn column = (IColumn) it.next();
            this.columns.add(column);
            add(column);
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

    /** The column whose header reads the text, or null. */
    public synchronized IColumn findColumn(String headerText) {
        for (IColumn column : this) {
            if (headerText != null && headerText.equals(column.getHeaderText())) {
                return column;
            }
        }
        return null;
    }

    /** The position of the first column of the description id, or -1. */
    public synchronized int indexOfType(int id) {
        int i = 0;
        for (IColumn column : this) {
            if (column instanceof jhmds.settings.IConfigurableColumn) {
                jhmds.settings.ColumnDescription d = ((jhmds.settings.IConfigurableColumn) column).getDescription();
                if (d != null && d.getId() == id) {
                    return i;
                }
            }
            i++;
        }
        return -1;
    }

    /** The position of the column of the description id, or -1. */
    public int indexOf(int id) {
        return indexOfType(id);
    }

    public synchronized void add(int id) {
        ids.add(Integer.valueOf(id));
    }

    public synchronized void remove(int id) {
        ids.remove(Integer.valueOf(id));
    }

    public synchronized boolean contains(int id) {
        return ids.contains(Integer.valueOf(id));
    }

    public synchronized boolean containsAny(int[] columnIds) {
        for (int i = 0; i < columnIds.length; i++) {
            if (ids.contains(Integer.valueOf(columnIds[i]))) {
                return true;
            }
        }
        return false;
    }

    public synchronized int[] getIds() {
        int[] result = new int[ids.size()];
        int i = 0;
        for (Object id : ids) {
            result[i++] = ((Integer) id).intValue();
        }
        return result;
    }

    public synchronized String toString() {
        return "ColumnStore" + ids;
    }
}
