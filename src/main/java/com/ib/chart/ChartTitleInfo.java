/*
 * Window-title provider whose title is the chart title in the sub-chart GUI's chart data and whose
 * subtitle is always an empty string.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartGui;

import com.ib.chart.subchart.SubChart;

import java.awt.Window;

import veldaren.WindowTitleProvider;

//@formatter:on

class ChartTitleInfo extends WindowTitleProvider  
{	
	@Override
	public String getSubtitle()
	{
		return "";
	}
	
	@Override
	public String getTitle()
	{
		SubChart subChart = ChartWindow.getSubChart( chartWindow);

		// With controlState 0, a missing sub-chart or a missing GUI yields an empty title instead
		// of reading the chart data.
		if ( ChartWindow.controlState == 0 )
		{
			if ( subChart == null )
				return "";

			subChart = ChartWindow.getSubChart( chartWindow);
		}
		
		ChartGui chartGui = subChart.getGui();

		if ( ChartWindow.controlState == 0 && chartGui == null )
			return "";
		
		return chartGui
		.getChartData ()
		.getTitle ();
	}

	ChartTitleInfo( ChartWindow chartWindow, Window window)
	{
		super( window);

		this.chartWindow = chartWindow;
	}

	/// /// /// PRIVATE /// /// ///

	private final ChartWindow chartWindow;
}
