package jtable.basic;

/**
 * The columns of a table, found by their key as well as by position.
 */
public class ColumnDefinitions extends ColumnList {

    /** The position of the column whose description has that key, or -1. */
    public int indexOf(String key) {
        for (int i = 0; i < size(); i++) {
            IColumn column = get(i);
            if (column instanceof jhmds.settings.IConfigurableColumn) {
                jhmds.settings.ColumnDescription description = ((jhmds.settings.IConfigurableColumn) column).getDescription();
                if (description != null && description.getKey().equals(key)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
