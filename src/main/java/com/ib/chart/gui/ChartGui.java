package com.ib.chart.gui;

import belvalio.chart.ChartSettingsException;

/**
 * One chart shown in a chart window: its name, and how it takes back its saved state.
 */
public abstract class ChartGui
{
	public abstract String getName();

	public abstract ChartOptions getOptions();

	public abstract GraphPanel getGraphPanel();

	/** Shows the chart's data now. */
	public abstract void update();

	/** What the chart shows now. */
	public abstract ChartData getChartData();

	/** Checks the chart's settings and asks for its data again. */
	public abstract void restoreState() throws ChartSettingsException;
}
