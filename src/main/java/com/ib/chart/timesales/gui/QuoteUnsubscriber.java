package com.ib.chart.timesales.gui;

import feature.mdbuttons.MarketDataAccess;

import jclient.ErrorCodes;

import jhmds.ContractDetailsCache;

/**
 * The window stops following the access level of its contract's data.
 */
class QuoteUnsubscriber implements ContractDetailsCache.Callback
{
    private final TimeSalesWindow window;

    QuoteUnsubscriber(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void onDetails(ErrorCodes contract)
    {
        MarketDataAccess.unsubscribe(contract, window);
    }
}
