package feature.selector;

import jcolumn.Column;

/**
 * Which columns a column selector leaves out: those with no header to show.
 */
public class ColumnFilter {

    public boolean isHidden(Column column) {
        String header = column.getHeaderText();
        return header == null || header.trim().length() == 0;
    }
}
