package com.ib.chart.charting.rendering;

/**
 * A layer drawn on a plot, that can be taken off it.
 */
public interface ChartLayer
{
	void detach();
}
