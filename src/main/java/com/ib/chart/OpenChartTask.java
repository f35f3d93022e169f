package com.ib.chart;

import javax.swing.JDialog;

import jclient.ClientApplication;

/**
 * Shows the chart window the wizard opened and closes the wizard's dialog.
 */
class OpenChartTask implements Runnable
{
	private final ChartWindowWizard wizard;
	private final JDialog dialog;
	private final ChartWindow window;

	OpenChartTask( ChartWindowWizard wizard, JDialog dialog, ChartWindow window)
	{
		this.wizard = wizard;
		this.dialog = dialog;
		this.window = window;
	}

	public void run()
	{
		if ( dialog != null )
			dialog.dispose();
		if ( !window.getChartSettings().hasWindowBounds() )
			window.setLocationRelativeTo( ClientApplication.getMainFrame());
		window.setVisible( true);
		window.toFront();
	}
}
