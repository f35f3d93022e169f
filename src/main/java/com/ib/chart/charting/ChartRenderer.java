package com.ib.chart.charting;

/**
 * A chart that takes a saved chart entry chosen in the chart editor.
 */
public interface ChartRenderer
{
	void update( Object selection);
}
