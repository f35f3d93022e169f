package com.ib.chart.gui;

/**
 * How a chart shows: a disabled chart keeps what it shows.
 */
public class ChartOptions
{
	private boolean enabled = true;

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled( boolean enabled)
	{
		this.enabled = enabled;
	}
}
