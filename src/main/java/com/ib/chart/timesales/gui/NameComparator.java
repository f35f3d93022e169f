package com.ib.chart.timesales.gui;

/**
 * A window listed and sorted by its display name.
 */
public interface NameComparator
{
    Object getDisplayName();
}
