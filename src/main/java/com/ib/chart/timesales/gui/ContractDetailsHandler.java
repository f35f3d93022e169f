package com.ib.chart.timesales.gui;

import jclient.ErrorCodes;

import jhmds.ContractDetailsCache;

/**
 * The details of the window's new contract are there: the columns take its price rules and the
 * window its time zone.
 */
class ContractDetailsHandler implements ContractDetailsCache.Callback
{
    private final TimeSalesWindow window;
    private final ErrorCodes contract;

    ContractDetailsHandler(TimeSalesWindow window, ErrorCodes contract)
    {
        this.window = window;
        this.contract = contract;
    }

    public void onDetails(ErrorCodes details)
    {
        if (window.isDisposed())
            return;
        window.onInstrumentLoaded(contract, details.getMarketRules(), null);
        TimeSalesWindow.invokeResolveZone(window, contract);
    }
}
