package jalrorio;

import jsecdef.ColumnIdEnum;

/**
 * The header of a filter column in the combo editor's menu bar.
 */
public class ColumnHeader {
    private final ColumnIdEnum column;
    private final String title;

    public ColumnHeader(ColumnIdEnum column, String title) {
        this.column = column;
        this.title = title;
    }

    public ColumnIdEnum getColumn() {
        return column;
    }

    public String getTitle() {
        return title;
    }

    public String toString() {
        return title;
    }
}
