package jtable.basic;

/**
 * Column list whose columns may carry numeric ids; containsAny tells whether one of the given ids
 * is present.
 */
public class CorporateHotkeyEntry extends ColumnDefinitions {

    public boolean containsAny(int[] ids) {
        for (IColumn column : this) {
            if (!(column instanceof NonEditableColumn)) {
                continue;
            }
            int id = ((NonEditableColumn) column).getColumnId();
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
