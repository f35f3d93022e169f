package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.Tick2;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jtable.basic.GridTable;

/**
 * A selected row puts the chart's cursor at its time.
 */
class CompleteFiltersTask implements ListSelectionListener
{
    private final TimeSalesWindow window;

    CompleteFiltersTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
            return;
        GridTable table = TimeSalesWindow.peekTable(window);
        Object row = table == null ? null : table.getSelectedItem();
        if (row instanceof Tick2)
            TimeSalesWindow.peekController(window).setCursor(((Tick2)row).getTime());
    }
}
