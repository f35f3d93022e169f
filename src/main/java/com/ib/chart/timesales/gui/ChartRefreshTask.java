package com.ib.chart.timesales.gui;

/**
 * Refreshes the chart on the event thread.
 */
class ChartRefreshTask implements Runnable
{
    private final TimeSalesWindow window;

    ChartRefreshTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        TimeSalesWindow.peekRefresher(window).run();
    }
}
