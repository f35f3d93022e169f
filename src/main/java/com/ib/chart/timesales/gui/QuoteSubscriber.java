package com.ib.chart.timesales.gui;

import jclient.ErrorCodes;

import jhmds.ContractDetailsCache;

/**
 * Streams the window's contract: its quote and trades, and the access level of its data.
 */
class QuoteSubscriber implements ContractDetailsCache.Callback
{
    private final TimeSalesWindow window;

    QuoteSubscriber(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void onDetails(ErrorCodes contract)
    {
        if (window.isDisposed() || contract != TimeSalesWindow.peekInstrument(window))
            return;
        if (!contract.isSubscribed())
            TimeSalesWindow.getAppInstance().subscribe(new ErrorCodes[] { contract });
        TimeSalesWindow.invokeCheckAccess(window, contract);
        TimeSalesWindow.invokeScheduleRefresh(window);
    }
}
