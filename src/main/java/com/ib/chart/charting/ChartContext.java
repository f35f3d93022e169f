package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

/**
 * What the renderers of a chart share: the chart's settings.
 */
public class ChartContext
{
	private final TwsChartSettings settings;

	public ChartContext( TwsChartSettings settings)
	{
		this.settings = settings;
	}

	public TwsChartSettings getSettings()
	{
		return settings;
	}
}
