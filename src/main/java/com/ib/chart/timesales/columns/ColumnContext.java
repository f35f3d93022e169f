package com.ib.chart.timesales.columns;

/**
 * The table model a time and sales column is shown in (a tape's table).
 */
public interface ColumnContext
{
}
