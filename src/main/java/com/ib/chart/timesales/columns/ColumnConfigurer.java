/*
 * Visitor that pushes one fixed client and MarketRules pair into each column it visits through
 * setContext. ColumnSet.apply drives it over every column of a set.
 */
package com.ib.chart.timesales.columns;

import jclient.ErrorCodes;

import jhmds.settings.IConfigurableColumn;

import jmarketrules.MarketRules;

public class ColumnConfigurer implements ColumnVisitor
{

    private final ErrorCodes client;
    private final MarketRules marketRules;

    public ColumnConfigurer(ErrorCodes client, MarketRules marketRules)
    {
        this.client = client;
        this.marketRules = marketRules;
    }

    public void configure(IConfigurableColumn column)
    {
        column.setContext(client, marketRules);
    }

}
