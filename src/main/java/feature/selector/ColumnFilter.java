package feature.selector;

import jcolumn.Column;

/**
 * Which columns a column selector leaves out: those with no header to show.
 */
public class ColumnFilter {

    /** A column the selector offers. */
    public boolean isEnabled(Column column) {
        return !isHidden(column);
    }

    public boolean isHidden(Column column) {
        String header = column.getHeaderText();
        return header == null || header.trim().length() == 0;
    }
}
