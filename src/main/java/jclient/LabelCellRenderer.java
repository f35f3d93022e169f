package jclient;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell drawn as a label: the cell's value as text, in the table's colours.
 */
public class LabelCellRenderer extends DefaultTableCellRenderer {
}
