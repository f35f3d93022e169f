package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shared label renderer: shows text and numbers as they are and leaves other values blank for the
 * column to fill in; each cell starts from the table's colours.
 */
public class TextRenderer extends DefaultTableCellRenderer {

    public static final TextRenderer INSTANCE = new TextRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object shown = value instanceof String || value instanceof Number ? value : null;
        // each cell starts from the table's colours: a colour a column gave the cell before lasts one cell
        setForeground(null);
        setBackground(null);
        return super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
    }
}
