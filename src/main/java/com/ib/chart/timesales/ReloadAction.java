package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import trader.common.ObjectPool;

/**
 * Reloads each open time and sales window of the manager.
 */
public class ReloadAction implements ObjectPool.Action
{
    private final TimeSalesManager manager;

    public ReloadAction(TimeSalesManager manager)
    {
        this.manager = manager;
    }

    public void apply(Object pooled)
    {
        TimeSalesWindow window = (TimeSalesWindow)pooled;
        if (!window.isDisposed())
            window.reload();
    }
}
