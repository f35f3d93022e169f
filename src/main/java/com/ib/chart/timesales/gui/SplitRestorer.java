package com.ib.chart.timesales.gui;

/**
 * After the split pane is laid out: the table keeps its minimum height. The feeds a reload
 * rebuilds (rebuildFeeds) are restarted once, by the reload's own task, not here again.
 */
class SplitRestorer implements Runnable
{
    private final TimeSalesWindow window;

    SplitRestorer(TimeSalesWindow window, boolean rebuildFeeds)
    {
        this.window = window;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        TimeSalesWindow.invokeResizeSplit(window);
    }
}
