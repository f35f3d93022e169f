package com.ib.chart.charting.rendering;

/**
 * How a chart layer draws its items.
 */
public interface StyleSettings
{
	boolean isStyled();
}
