package jcolumn.model;

import java.awt.Component;

import javax.swing.JTable;

import jtable.basic.TextRenderer;

/**
 * The renderer of an order column: each cell starts from the table's colors, whatever colors the
 * column gave the cell before.
 */
class CellRenderer extends TextRenderer {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setForeground(null);
        setBackground(null);
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
