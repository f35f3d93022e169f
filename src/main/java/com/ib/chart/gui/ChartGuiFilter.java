package com.ib.chart.gui;

/**
 * Which charts an event concerns.
 */
public interface ChartGuiFilter
{
	boolean accept( ChartGui gui);
}
