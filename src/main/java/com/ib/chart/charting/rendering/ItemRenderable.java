package com.ib.chart.charting.rendering;

/**
 * A renderer of chart items with its style settings.
 */
public interface ItemRenderable
{
	StyleSettings getStyleSettings();
}
