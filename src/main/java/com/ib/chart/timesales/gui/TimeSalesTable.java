package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.TimeSalesTableModel;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;

/**
 * The time and sales table of a window.
 */
class TimeSalesTable extends GridTable
{
    private final TimeSalesWindow window;

    TimeSalesTable(TimeSalesWindow window, TimeSalesTableModel model, TableColumnModel columnModel)
    {
        super(model, columnModel);
        this.window = window;
        setShowGrid(false);
        setFillsViewportHeight(true);
    }

    TimeSalesWindow getWindow()
    {
        return window;
    }

    public boolean isReadOnly()
    {
        return true;
    }
}
