package com.ib.chart.gui;

/**
 * Told when a chart of a window has new data to show.
 */
public interface ChartGuiListener
{
	void onGuiEvent( ChartGui gui);
}
