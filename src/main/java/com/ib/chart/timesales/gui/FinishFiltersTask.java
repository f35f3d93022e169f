package com.ib.chart.timesales.gui;

/**
 * Draws the chart again from its bars.
 */
class FinishFiltersTask implements Runnable
{
    private final TimeSalesWindow window;

    FinishFiltersTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (!window.isDisposed())
            TimeSalesWindow.peekController(window).refreshChart();
    }
}
