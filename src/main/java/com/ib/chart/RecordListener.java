package com.ib.chart;

import solleza.IHmdsDataClient;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import com.ib.chart.timesales.TimeSalesView;

/**
 * The record source of a tape query that only logs its ticks: real-time data of any contract the
 * query names. The query is answered once, so a change of permissions is ignored.
 */
class RecordListener implements FilterEntry
{
    final TimeSalesView view;

    RecordListener( TimeSalesView view)
    {
        this.view = view;
    }

    public boolean isRealtime()
    {
        return true;
    }

    public boolean canSubscribe( ErrorCodes errorCode)
    {
        return !ErrorCodes.isEmpty( errorCode);
    }

    public IHmdsDataClient.DelayedState getDelayedState()
    {
        return FilterEntry.DEFAULT_SOURCE.getDelayedState();
    }

    public void onPermissionsChanged()
    {
    }
}
