package com.ib.chart.timesales;

import jclient.ErrorCodes;

import solleza.HmdsClient;

/**
 * Bars of the trades.
 */
public class TradeBarFeed extends BarFeed
{
    public TradeBarFeed(TimeSalesTableModel model, ErrorCodes contract, HmdsClient dataSource)
    {
        super(model, contract, dataSource);
    }

    protected boolean accepts(Tick2 tick)
    {
        return Tick2.isTradeType(tick.getTickType());
    }
}
