/*
 * Applies the editor's current selection to a chart renderer and then closes that editor when the
 * action fires.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartRenderer;

import trader.action.BaseAction;

/**
 * ApplyChartAction.java
 */
@SuppressWarnings("serial")
//@formatter:on
class ApplyChartAction extends BaseAction 
{
	@Override
	public void onAction( ActionEvent actionEvent) 
	{
		// The selection is read before close is called, and both calls use the editor that
		// ChartModel.getEditor returns for owner.
		chart.update( ChartModel.getEditor( owner).getSelection() );
		ChartModel.getEditor( owner).close();
	}
	
	/// /// /// PRIVATE /// /// ///
	
	private final ChartModel owner;
	private final ChartRenderer chart;
	
	ApplyChartAction( ChartModel owner, String key, ChartRenderer chart) 
	{
		super( key);
		this.owner = owner;
		this.chart = chart;
	}
}
