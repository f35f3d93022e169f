package com.ib.chart.gui;

/**
 * What a chart shows, as its title says it: the contract and whether its data is delayed.
 */
public class ChartData
{
	private final String symbol;
	private final boolean delayed;

	public ChartData( String symbol, boolean delayed)
	{
		this.symbol = symbol;
		this.delayed = delayed;
	}

	public String getTitle()
	{
		return symbol + ( delayed ? " (delayed)" : "");
	}
}
