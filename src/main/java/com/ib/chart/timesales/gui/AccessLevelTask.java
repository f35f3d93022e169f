package com.ib.chart.timesales.gui;

import jclient.AccessItem;

/**
 * The access level of the window's market data changed: the market data buttons show or hide.
 */
class AccessLevelTask implements Runnable
{
    private final TimeSalesWindow window;
    private final AccessItem item;

    AccessLevelTask(TimeSalesWindow window, AccessItem item)
    {
        this.window = window;
        this.item = item;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        TimeSalesWindow.invokeUpdateTopPermission(window);
        TimeSalesWindow.invokeScheduleRefresh(window);
    }
}
