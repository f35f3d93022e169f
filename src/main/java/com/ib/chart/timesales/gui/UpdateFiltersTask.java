package com.ib.chart.timesales.gui;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * The window's settings changed: it reloads on the event thread.
 */
class UpdateFiltersTask implements Observer, Runnable
{
    private final TimeSalesWindow window;

    UpdateFiltersTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void update(Observable o, Object arg)
    {
        SwingUtilities.invokeLater(this);
    }

    public void run()
    {
        if (!window.isDisposed())
            window.reload();
    }
}
