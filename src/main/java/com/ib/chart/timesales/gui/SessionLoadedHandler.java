package com.ib.chart.timesales.gui;

import feature.liquidhours.ResultHandler;
import feature.liquidhours.SessionResult;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

/**
 * The trading session of the contract came: the window shows its times in the exchange's zone.
 */
class SessionLoadedHandler implements ResultHandler
{
    private final TimeSalesWindow window;
    private final ErrorCodes contract;

    SessionLoadedHandler(TimeSalesWindow window, ErrorCodes contract)
    {
        this.window = window;
        this.contract = contract;
    }

    public void onResult(final SessionResult result)
    {
        if (result == null || result.isFailed() || result.usesLocalTime())
            return;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (!window.isDisposed() && contract.getContractKey().equals(TimeSalesWindow.peekActiveInstrument(window).getContractKey()))
                    TimeSalesWindow.invokeApplyPendingZone(window, result);
            }
        });
    }

    public void onFailure()
    {
    }
}
