/*
 * Callback that ColumnSet.apply invokes once for each column it holds.
 */
package com.ib.chart.timesales.columns;

import jhmds.settings.IConfigurableColumn;

public interface ColumnVisitor
{
    public void configure(IConfigurableColumn column);
}
