package com.ib.chart;

import java.awt.Color;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.HighLowRenderer;

import jclient.ErrorCodes;

/**
 * One contract of a chart window: its requester and the plot its bars are drawn in, a row of the
 * window's chart.
 */
class ChartRow
{
	final ErrorCodes contract;
	final XYPlot plot;
	ChartDataRequester requester;
	boolean subscribed;
	boolean subChart;

	ChartRow( ErrorCodes contract)
	{
		this.contract = contract;
		NumberAxis price = new NumberAxis( contract.getSymbol());
		price.setAutoRangeIncludesZero( false);
		HighLowRenderer renderer = new HighLowRenderer();
		renderer.setSeriesPaint( 0, Color.BLUE);
		plot = new XYPlot( null, null, price, renderer);
	}

	boolean isFor( String description)
	{
		return requester != null && requester.getSource().getDescription().equals( description);
	}
}
