package com.ib.chart;

import javax.swing.JDialog;

/**
 * Closes the wizard's dialog and brings forward the chart the contracts were added to.
 */
class UpdateChartTask implements Runnable
{
	private final ChartWindowWizard wizard;
	private final JDialog dialog;
	private final ChartWindow window;

	UpdateChartTask( ChartWindowWizard wizard, JDialog dialog, ChartWindow window)
	{
		this.wizard = wizard;
		this.dialog = dialog;
		this.window = window;
	}

	public void run()
	{
		if ( dialog != null )
			dialog.dispose();
		window.refreshChart();
		window.toFront();
	}
}
