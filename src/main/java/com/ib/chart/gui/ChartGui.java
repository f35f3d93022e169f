package com.ib.chart.gui;

import belvalio.chart.ChartSettingsException;

/**
 * One chart shown in a chart window: its name, and how it takes back its saved state.
 */
public abstract class ChartGui
{
	public abstract String getName();

	/** What the chart shows now. */
	public abstract ChartData getChartData();

	/** Checks the chart's settings and asks for its data again. */
	public abstract void restoreState() throws ChartSettingsException;
}
