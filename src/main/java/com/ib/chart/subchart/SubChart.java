package com.ib.chart.subchart;

import com.ib.chart.gui.ChartGui;

/**
 * A chart of a chart window, with the gui that shows it.
 */
public class SubChart
{
	private final ChartGui gui;

	public SubChart( ChartGui gui)
	{
		this.gui = gui;
	}

	public ChartGui getGui()
	{
		return gui;
	}
}
