package com.ib.chart.timesales.gui;

/**
 * The contract changed: the chart drops its bars.
 */
class ChartResetTask implements Runnable
{
    private final TimeSalesWindow window;

    ChartResetTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (!window.isDisposed())
            TimeSalesWindow.peekController(window).reset();
    }
}
