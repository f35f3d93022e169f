package com.ib.chart.timesales.gui;

import jclient.ErrorCodes;

import jsecdef.Contract2;

/**
 * The definition of the window's contract changed: the window reloads.
 */
class SecurityUpdateTask implements Runnable
{
    private final TimeSalesWindow window;
    private final Contract2 contract;

    SecurityUpdateTask(TimeSalesWindow window, Contract2 contract)
    {
        this.window = window;
        this.contract = contract;
    }

    public void run()
    {
        if (window.isDisposed() || ErrorCodes.isEmpty(window.getInstrument()))
            return;
        window.reload();
    }
}
