package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import belvalio.chart.TwsGraphSettings;

import jclient.ErrorCodes;

import solleza.HmdsClient;

/**
 * The bars of the chart over a live time and sales table: the table's trades gathered into bars
 * of the chart's period from the anchor on, handed to the window every second.
 */
public abstract class BarFeed implements java.awt.event.ActionListener
{
    public static final long DEFAULT_PERIOD = 60000L;

    private final TimeSalesTableModel model;
    private final ErrorCodes contract;
    private final HmdsClient dataSource;
    private final Timer timer = new Timer(1000, this);
    private TimeSalesWindow listener;
    private TwsGraphSettings graphSettings;
    private long anchor;
    private long period = DEFAULT_PERIOD;

    protected BarFeed(TimeSalesTableModel model, ErrorCodes contract, HmdsClient dataSource)
    {
        this.model = model;
        this.contract = contract;
        this.dataSource = dataSource;
    }

    public ErrorCodes getContract()
    {
        return contract;
    }

    public HmdsClient getDataSource()
    {
        return dataSource;
    }

    public TwsGraphSettings getGraphSettings()
    {
        return graphSettings;
    }

    public void setListener(TimeSalesWindow listener)
    {
        this.listener = listener;
    }

    public void configure(TwsGraphSettings graphSettings, long anchor)
    {
        this.graphSettings = graphSettings;
        this.anchor = anchor;
        if (!timer.isRunning())
            timer.start();
    }

    public void setPeriod(long period)
    {
        this.period = period > 0 ? period : DEFAULT_PERIOD;
    }

    /** The bars are gathered again from the anchor on. */
    public void reset()
    {
        if (listener != null)
            listener.onPostedEvent(createBars());
    }

    public void stop()
    {
        timer.stop();
        listener = null;
    }

    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        reset();
    }

    /** Whether a tick of the table goes into the bars. */
    protected abstract boolean accepts(Tick2 tick);

    /** The bars: open, high, low, close and volume of each period from the anchor on, oldest first. */
    public List createBars()
    {
        List bars = new ArrayList();
        TimeSalesModel data = model.getData();
        double[] bar = null;
        long barStart = 0;
        synchronized (data)
        {
            boolean ascending = data.getComparator().isAscending();
            int n = data.getRowCount();
            for (int k = 0; k < n; k++)
            {
                Tick2 tick = data.getRow(ascending ? k : n - 1 - k);
                if (tick.getTime() < anchor || !accepts(tick) || !tick.hasPrice())
                    continue;
                long start = anchor + (tick.getTime() - anchor) / period * period;
                double price = tick.getPrice();
                if (bar == null || start != barStart)
                {
                    bar = new double[] { start, price, price, price, price, 0 };
                    barStart = start;
                    bars.add(bar);
                }
                bar[2] = Math.max(bar[2], price);
                bar[3] = Math.min(bar[3], price);
                bar[4] = price;
                bar[5] += tick.getSize();
            }
        }
        return bars;
    }
}
