package com.ib.chart.timesales.gui;

import belvalio.TimeSalesContent;

import jclient.ErrorCodes;

/**
 * Puts back what the window's saved content holds: its contract.
 */
class ContentRestorer implements Runnable
{
    private final TimeSalesWindow view;

    ContentRestorer(TimeSalesWindow view)
    {
        this.view = view;
    }

    public void run()
    {
        TimeSalesContent content = (TimeSalesContent)view.getContent();
        ErrorCodes contract = content == null ? null : content.getContract();
        if (!ErrorCodes.isEmpty(contract) && ErrorCodes.isEmpty(view.getInstrument()))
            view.setInstrument(contract);
    }
}
