package com.ib.chart.timesales;

import jclient.ErrorCodes;

import solleza.HmdsClient;

/**
 * Bars of a contract whose generic ticks the checker supports: every priced tick counts.
 */
public class TorleRelBarFeed extends BarFeed
{
    public TorleRelBarFeed(TimeSalesTableModel model, ErrorCodes contract, HmdsClient dataSource)
    {
        super(model, contract, dataSource);
    }

    protected boolean accepts(Tick2 tick)
    {
        return true;
    }
}
