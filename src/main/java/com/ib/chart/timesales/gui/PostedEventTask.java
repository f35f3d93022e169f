package com.ib.chart.timesales.gui;

import java.util.List;

/**
 * Hands the bars a feed posted to the chart.
 */
class PostedEventTask implements Runnable
{
    private final TimeSalesWindow window;
    private final Object event;

    PostedEventTask(TimeSalesWindow window, Object event)
    {
        this.window = window;
        this.event = event;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        if (event instanceof List)
            TimeSalesWindow.peekController(window).setBars((List)event);
        window.updateInfoBar();
    }
}
