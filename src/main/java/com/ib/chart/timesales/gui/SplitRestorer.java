package com.ib.chart.timesales.gui;

/**
 * After the split pane is laid out: the table keeps its minimum height, and the feeds are built
 * again when asked.
 */
class SplitRestorer implements Runnable
{
    private final TimeSalesWindow window;
    private final boolean rebuildFeeds;

    SplitRestorer(TimeSalesWindow window, boolean rebuildFeeds)
    {
        this.window = window;
        this.rebuildFeeds = rebuildFeeds;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        TimeSalesWindow.invokeResizeSplit(window);
        if (rebuildFeeds)
            window.restart();
    }
}
