package com.ib.chart.bridge;

import org.jfree.data.xy.OHLCDataset;

import solleza.data.HighLowDataSeries;

/**
 * The bars of a chart's rows as JFreeChart's OHLC data: a series per row, each bar with its
 * traded amount, and the number of markers a row shows after its last bar.
 */
public interface HighLowDataset extends OHLCDataset
{
	HighLowDataSeries getSeries( int series);

	Number getAmount( int series, int item);

	int getMarkerCount( int series);
}
