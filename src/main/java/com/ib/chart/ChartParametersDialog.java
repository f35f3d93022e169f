package com.ib.chart;

import belvalio.chart.TwsChartSettings;

import trader.common.Colors;

import jutils.BaseDialog;

/**
 * The primary chart parameters of an open chart, its period and bar size, in the chart settings
 * page; OK asks for the chart's bars again.
 */
class ChartParametersDialog extends BaseDialog
{
	private final ChartWindow window;
	private final ChartSettingsWindow settingsWindow;

	ChartParametersDialog( ChartWindow window)
	{
		super( window);
		this.window = window;
		setTitle( "Chart Settings - " + window.getContract().getSymbol());
		settingsWindow = new ChartSettingsWindow( window.getChartSettings());
		setContent( Colors.wrapContent( settingsWindow.getRootPane().getContentPane()));
		pack();
		setLocationRelativeTo( window);
	}

	@Override
	public boolean onOk()
	{
		if ( !settingsWindow.onOk() )
			return false;
		TwsChartSettings settings = settingsWindow.getChartSettings();
		window.applyTemplate( settings.getTimePeriod(), settings.getStep());
		return true;
	}

	ChartSettingsWindow getSettingsWindow()
	{
		return settingsWindow;
	}
}
