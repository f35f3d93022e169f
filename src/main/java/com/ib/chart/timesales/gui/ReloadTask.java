package com.ib.chart.timesales.gui;

/**
 * After a reload the feeds start again for the shown range.
 */
class ReloadTask implements Runnable
{
    private final TimeSalesWindow window;

    ReloadTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        window.restart();
    }
}
