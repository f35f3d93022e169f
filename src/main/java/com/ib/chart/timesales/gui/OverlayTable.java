package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.TimeSalesTableModel;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;

/**
 * The market row shown over or under the time and sales table, in the table's columns.
 */
class OverlayTable extends GridTable
{
    private final TimeSalesWindow window;

    OverlayTable(TimeSalesWindow window, TimeSalesTableModel model, TableColumnModel columnModel)
    {
        super(model, columnModel);
        this.window = window;
        setShowGrid(false);
    }

    public boolean isReadOnly()
    {
        return true;
    }

    public boolean isRowSelectable(int row)
    {
        return false;
    }
}
