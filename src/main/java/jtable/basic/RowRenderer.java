package jtable.basic;

import javax.swing.table.TableCellRenderer;

/**
 * Draws the cells of a table's rows; a row model gives the renderer its views draw with.
 */
public interface RowRenderer extends TableCellRenderer {
}
