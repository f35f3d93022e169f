/*
 * Maps a column description to a new column instance for the full, non-trade-only tape, and
 * ColumnSet calls it once per entry of ALL_COLUMNS. Matching is by reference identity against the
 * ColumnDescriptions constants, so an equal but distinct description object finds no match.
 * DATE_TIME and TIME share one class through two factory methods, and the NBBO columns come from
 * the feature.tape package.
 */
package com.ib.chart.timesales.columns;

import feature.tape.columns.NBBOPriceColumn;
import feature.tape.columns.NBBOSizeColumn;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.IConfigurableColumn;

public class ColumnFactory
{

    /**
     * Private constructor, so no instances are made and only the static method is used.
     */
    private ColumnFactory()
    {
    }

    public static IConfigurableColumn createColumn(ColumnDescription column)
    {
        if (column == ColumnDescriptions.DATE_TIME)
        {
            return DateTimeColumn.createDateTime();
        } else if (column == ColumnDescriptions.TIME)
        {
            return DateTimeColumn.createTime();
        } else if (column == ColumnDescriptions.BID_SIZE)
        {
            return new BidSizeColumn();
        } else if (column == ColumnDescriptions.BID_PRICE)
        {
            return new BidPriceColumn();
        } else if (column == ColumnDescriptions.ASK_PRICE)
        {
            return new AskPriceColumn();
        } else if (column == ColumnDescriptions.ASK_SIZE)
        {
            return new AskSizeColumn();
        } else if (column == ColumnDescriptions.LAST_PRICE)
        {
            return new LastPriceColumn();
        } else if (column == ColumnDescriptions.LAST_SIZE)
        {
            return new LastSizeColumn();
        } else if (column == ColumnDescriptions.VOLUME)
        {
            return new VolumeColumn();
        } else if (column == ColumnDescriptions.VWAP)
        {
            return new VwapColumn();
        } else if (column == ColumnDescriptions.MIDPOINT)
        {
            return new MidpointColumn();
        } else if (column == ColumnDescriptions.NBBO_PRICE)
        {
            return new NBBOPriceColumn();
        } else if (column == ColumnDescriptions.NBBO_SIZE)
        {
            return new NBBOSizeColumn();
        }
        // Any description not listed yields null, and ColumnSet stores that null in its column
        // array unchanged, so apply would pass it on to a visitor.
        return null;
    }
}
