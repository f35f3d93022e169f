package com.ib.chart.timesales.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jtable.basic.GridTable;

/**
 * The market row under the table is never selected.
 */
class OverlaySelectionHandler implements ListSelectionListener
{
    private final TimeSalesWindow window;

    OverlaySelectionHandler(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        GridTable overlay = TimeSalesWindow.peekOverlayTable(window);
        if (overlay != null && !overlay.getSelectionModel().isSelectionEmpty())
            overlay.getSelectionModel().clearSelection();
    }
}
