package jtable.basic;

import jhmds.settings.IConfigurableColumn;

/**
 * The columns a table is built from, added one after another.
 */
public class ColumnModel extends CorporateHotkeyEntry {

    public void add(IConfigurableColumn column) {
        add((IColumn) column);
    }

    /** Whether a column of that id is in the model. */
    public boolean containsColumn(int id) {
        for (IColumn column : this) {
            if (column instanceof NonEditableColumn && ((NonEditableColumn) column).getColumnId() == id) {
                return true;
            }
        }
        return false;
    }
}
