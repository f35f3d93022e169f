package jtable.basic;

/**
 * The columns a tape shows, asked by id.
 */
public class ColumnSettings extends ColumnTable {
    public ColumnSettings() {
    }

    public ColumnSettings(int[] columnIds) {
        super(columnIds);
    }

    public boolean isEnabled(int id) {
        return contains(id);
    }

    public boolean isAnyEnabled(int[] columnIds) {
        return containsAny(columnIds);
    }

    public void setEnabled(int id, boolean enabled) {
        if (enabled) {
            add(id);
        } else {
            remove(id);
        }
    }
}
