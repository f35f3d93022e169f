package com.ib.chart.timesales.gui;

import jclient.ChartRequestListener;

/**
 * A chart's request to a time and sales window; the listener hears when it is done or failed.
 */
public class TimeSalesRequest
{
    private final TimeSalesWindow window;
    private final ChartRequestListener listener;
    private boolean finished;

    TimeSalesRequest(TimeSalesWindow window, ChartRequestListener listener)
    {
        this.window = window;
        this.listener = listener;
    }

    public TimeSalesWindow getWindow()
    {
        return window;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void done()
    {
        if (finished)
            return;
        finished = true;
        if (listener != null)
            listener.onRequestDone(this);
    }

    public void fail(String error)
    {
        if (finished)
            return;
        finished = true;
        if (listener != null)
            listener.onRequestFailed(this, error);
    }
}
