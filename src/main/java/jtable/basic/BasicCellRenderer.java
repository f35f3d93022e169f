package jtable.basic;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell renderer that draws the cell as a label: the value's text with the table's
 * selection colours.
 */
@SuppressWarnings("serial")
public class BasicCellRenderer extends DefaultTableCellRenderer {
}
