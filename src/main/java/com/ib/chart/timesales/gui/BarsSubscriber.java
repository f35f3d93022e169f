package com.ib.chart.timesales.gui;

import belvalio.chart.TwsChartSettings;

import jclient.ErrorCodes;

import jhmds.ContractDetailsCache;

/**
 * The contract's details are there: the chart settings of the range are made and the feeds built.
 */
class BarsSubscriber implements ContractDetailsCache.Callback
{
    private final TimeSalesWindow window;

    BarsSubscriber(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void onDetails(ErrorCodes contract)
    {
        if (window.isDisposed() || contract != TimeSalesWindow.peekInstrument(window))
            return;
        TwsChartSettings settings = TimeSalesWindow.invokeCreateChartSettings(window, contract, false);
        TimeSalesWindow.setChartSettings(window, settings);
        TimeSalesWindow.setGraphSettings(window, settings.getGraphSettings());
        TimeSalesWindow.invokeCreateFeed(window, contract);
    }
}
