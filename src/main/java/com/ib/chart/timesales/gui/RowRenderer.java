package com.ib.chart.timesales.gui;

import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jhmds.settings.TimeSalesConfig;

import jtable.basic.GridTable;

/**
 * Keeps the rows of the table as high as its font needs.
 */
class RowRenderer implements PropertyChangeListener
{
    private final GridTable table;
    private final TimeSalesConfig config;
    private String themeKey;

    RowRenderer(GridTable table, TimeSalesConfig config)
    {
        this.table = table;
        this.config = config;
        table.addPropertyChangeListener("font", this);
        fitRows();
    }

    void setThemeKey(String key)
    {
        themeKey = key;
        fitRows();
    }

    String getThemeKey()
    {
        return themeKey;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        fitRows();
    }

    private void fitRows()
    {
        if (table.getFont() == null)
            return;
        FontMetrics metrics = table.getFontMetrics(table.getFont());
        int height = metrics.getHeight() + 2;
        if (height > 0 && height != table.getRowHeight())
            table.setRowHeight(height);
    }

    void destroy()
    {
        table.removePropertyChangeListener("font", this);
    }
}
