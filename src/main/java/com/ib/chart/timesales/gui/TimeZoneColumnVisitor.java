package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.columns.ColumnVisitor;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.ExchangeColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;

import java.util.TimeZone;

import jhmds.settings.IConfigurableColumn;

/**
 * Gives the columns that show times the time zone of the window.
 */
public class TimeZoneColumnVisitor implements ColumnVisitor
{
    private final TimeZone timeZone;

    public TimeZoneColumnVisitor(TimeZone timeZone)
    {
        this.timeZone = timeZone;
    }

    public void configure(IConfigurableColumn column)
    {
        if (column instanceof DateTimeColumn)
            ((DateTimeColumn)column).setTimeZone(timeZone);
        else if (column instanceof ExchangeColumn)
            ((ExchangeColumn)column).setTimeZone(timeZone);
        else if (column instanceof MarketTickColumn)
            ((MarketTickColumn)column).setTimeZone(timeZone);
    }
}
