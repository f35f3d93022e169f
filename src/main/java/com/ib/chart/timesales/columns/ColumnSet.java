/*
 * Builds the tape's columns once at construction and tracks which of them are shown through a
 * ColumnStore. In trade-only mode the columns come from TapeColumnFactory over TRADE_ONLY_COLUMNS,
 * and the filter is copied without the quote-related entries. Otherwise ColumnFactory builds
 * ALL_COLUMNS and the given filter is used as is. update applies the filter to the columns, fills
 * columnStore and recomputes anyVisible; it must run again after the filter changes, which reload
 * does. apply lets a ColumnVisitor such as ColumnConfigurer reach every column.
 */
package com.ib.chart.timesales.columns;

import feature.tape.columns.TapeColumnFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jhmds.settings.ArColumnFilter;
import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.ColumnFilter;
import jhmds.settings.IConfigurableColumn;

import jtable.basic.ColumnStore;

/**
 * For Time of Sales (tape) columns. Some columns are left out in trade-only mode. All this is set
 * with static tables
 */
public class ColumnSet
{
    /**
     * Raw Set matched by the descriptions' equals and hashCode, and read only by withoutExcluded
     * in trade-only mode.
     */
    private static final Set excludedColumns = new HashSet(Arrays.asList(
            ColumnDescriptions.DATE_TIME,
            ColumnDescriptions.BID_PRICE,
            ColumnDescriptions.BID_SIZE,
            ColumnDescriptions.ASK_PRICE,
            ColumnDescriptions.ASK_SIZE,
            ColumnDescriptions.VOLUME,
            ColumnDescriptions.VWAP,
            ColumnDescriptions.MIDPOINT));

    private final IConfigurableColumn[] columns;
    private final ArColumnFilter columnFilter;
    private final ColumnStore columnStore = new ColumnStore();
    /**
     * True when at least one bid, ask or NBBO column is in the store after the last update.
     */
    private boolean anyVisible;

    public ColumnStore getColumnStore()
    {
        return columnStore;
    }

    public boolean isAnyVisible()
    {
        return anyVisible;
    }

    public ColumnSet(ArColumnFilter cf, boolean tradeOnly)
    {
        // The filter must be set before update runs. The column array is fixed here and never
        // rebuilt, so a change of mode needs a new ColumnSet.
        columnFilter = tradeOnly ? withoutExcluded(cf) : cf;
        columns = createColumns(tradeOnly);
        update();
    }

    private ArColumnFilter withoutExcluded(ArColumnFilter cf)
    {
        // A new filter is built, so the caller's filter keeps its excluded entries, and entries
        // added to or removed from the caller's filter later do not reach this set.
        ArColumnFilter filter = new ArColumnFilter();
        for (ColumnFilter cn : (Iterable<ColumnFilter>) cf)
        {
            if (!excludedColumns.contains(cn.getDescription()))
                filter.add(cn);
        }
        return filter;
    }

    public void update()
    {
        columnFilter.applyTo(columns, columnStore);
        anyVisible = columnStore.containsAny(new int[]{
                ColumnDescriptions.BID_PRICE.getId(),
                ColumnDescriptions.BID_SIZE.getId(),
                ColumnDescriptions.ASK_PRICE.getId(),
                ColumnDescriptions.ASK_SIZE.getId(),
                ColumnDescriptions.NBBO_PRICE.getId(), ColumnDescriptions.NBBO_SIZE.getId()});
    }

    /** The columns take the filter's changes. */
    public void reload()
    {
        update();
    }

    public void apply(ColumnVisitor visitor)
    {
        for (IConfigurableColumn column : columns)
        {
            visitor.configure(column);
        }
    }

    private IConfigurableColumn[] createColumns(boolean tradeOnly)
    {
        ColumnDescription[] descriptions = tradeOnly ? ColumnDescriptions.TRADE_ONLY_COLUMNS :
                                           ColumnDescriptions.ALL_COLUMNS;

        IConfigurableColumn[] rc = new IConfigurableColumn[descriptions.length];
        for (int i = 0; i < descriptions.length; i++)
        {
            // The trade-only factory receives this set while the constructor is still running,
            // before update has filled columnStore.
            rc[i] = tradeOnly ? TapeColumnFactory.createColumn(descriptions[i], this) :
                    ColumnFactory.createColumn(descriptions[i]);
        }
        return rc;
    }

    public boolean contains(ColumnDescription column)
    {
        return columnStore.contains(column.getId());
    }

    public boolean containsAny(ColumnDescription[] array)
    {
        for (ColumnDescription cd : array)
        {
            // Stops at the first match, and an empty array gives false.
            if (contains(cd))
                return true;
        }
        return false;
    }

}
