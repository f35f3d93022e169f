package com.ib.chart.timesales.gui;

import jclient.record.DataListener;
import jclient.record.IAccessLevelListener$Action;

/**
 * Hands the access level changes of the window's contract to the window.
 */
class HotkeyEntry implements DataListener
{
    private final TimeSalesWindow window;

    HotkeyEntry(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void onAccessLevelChanged(Object element, IAccessLevelListener$Action action)
    {
        if (!window.isDisposed())
            window.onAccessLevelChanged(element, action);
    }
}
