package com.ib.chart;

import belvalio.chart.ChartSettingsException;

import jutils.Logger;

/**
 * Told how saving or restoring a chart window's settings ended.
 */
interface RestoreCallback
{
	/** Logs the outcome. */
	RestoreCallback DEFAULT = new RestoreCallback()
	{
		public void onRestored()
		{
			Logger.log( "Chart settings: done");
		}

		public void onError( ChartSettingsException e)
		{
			Logger.error( "Chart settings: " + e.getMessage(), e);
		}
	};

	void onRestored();

	void onError( ChartSettingsException e);
}
