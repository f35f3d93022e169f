package com.ib.chart.timesales.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a message row (the paused header, the other-contract footer): its text starts in the first
 * column, and every cell of the row takes the highlight colour.
 */
public class FilterNode extends DefaultTableCellRenderer
{
    public static final FilterNode INSTANCE = new FilterNode();

    private String message = "";
    private Color highlightColor;

    public void setText(String text)
    {
        message = text == null ? "" : text;
        super.setText(message);
    }

    public void setHighlightColor(Color color)
    {
        highlightColor = color;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        String text = message;
        super.getTableCellRendererComponent(table, column == 0 ? text : "", false, false, row, column);
        message = text;
        setBackground(highlightColor == null ? table.getBackground() : highlightColor);
        return this;
    }
}
