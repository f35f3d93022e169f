package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.columns.ColumnVisitor;

import jhmds.settings.IConfigurableColumn;
import jhmds.settings.TimeSalesColors;

/**
 * Gives each column the colours of the window's settings.
 */
class ColumnLayoutVisitor implements ColumnVisitor
{
    private final TimeSalesWindow window;

    ColumnLayoutVisitor(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void configure(IConfigurableColumn column)
    {
        if (column == null)
            return;
        TimeSalesColors colors = window.getConfig().getColors();
        column.setBackground(colors.getBackground());
        column.setUptickColor(colors.getUptickColor());
        column.setDowntickColor(colors.getDowntickColor());
        column.setUnchangedColor(colors.getUnchangedColor());
        column.setAlternateRowColor(colors.getAlternateRowColor());
        column.setNoDistinctEgBg(colors.getNoDistinctEgBg());
        column.setRotationBase(colors.getRotationBase());
        column.setUseRotationBase(colors.useRotationBase());
    }
}
