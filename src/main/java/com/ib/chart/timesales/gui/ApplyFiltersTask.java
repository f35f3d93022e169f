package com.ib.chart.timesales.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The rows changed height: the scroll steps follow.
 */
class ApplyFiltersTask implements PropertyChangeListener
{
    private final TimeSalesWindow window;

    ApplyFiltersTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        TimeSalesWindow.invokeScrollIncrements(window);
    }
}
