package com.ib.chart.timesales.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of a placeholder row (a tick still to be loaded): empty, in the table's muted
 * colour.
 */
public class PlaceholderRenderer extends DefaultTableCellRenderer
{
    public static final PlaceholderRenderer INSTANCE = new PlaceholderRenderer();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, "", false, false, row, column);
        Color background = table.getBackground();
        setBackground(background == null ? Color.DARK_GRAY : background.darker());
        return this;
    }
}
