package jcolumn;

import java.awt.event.MouseEvent;

/**
 * Hears clicks on a table's column headers.
 */
public interface ColumnMouseListener {

    void columnClicked(Column column, MouseEvent event);
}
