package com.ib.chart.timesales.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The window's own events: closing closes it, and its state is kept while it is active.
 */
class ResearchView extends WindowAdapter
{
    private final TimeSalesWindow window;

    ResearchView(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void windowClosing(WindowEvent e)
    {
        window.close(false);
    }

    public void windowDeactivated(WindowEvent e)
    {
        if (!window.isDisposed())
            window.setActivated(true);
    }
}
