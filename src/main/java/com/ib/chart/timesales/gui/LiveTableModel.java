package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.TimeSalesTableModel;

import jhmds.settings.ArColumnFilter;

import jtable.basic.ColumnStore;

/**
 * The rows of a window's table: the ticks of its range, the new trades added while live.
 */
class LiveTableModel extends TimeSalesTableModel
{
    private final TimeSalesWindow window;

    LiveTableModel(TimeSalesWindow window, ColumnStore columns, ArColumnFilter filter)
    {
        super(columns);
        this.window = window;
        if (filter != null)
            setColumns(columns, filter);
    }

    TimeSalesWindow getWindow()
    {
        return window;
    }
}
