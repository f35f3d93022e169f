/*
 * Editor action, labelled with the model's select text, that selects its key in the chart model's
 * editor when fired.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

@SuppressWarnings("serial")
//@formatter:on
final class SelectItemAction extends BaseAction
{
	@Override
	public void onAction( ActionEvent e)
	{
		(ChartModel.getEditor( owner))
		.select(key);
	}

	/// /// /// PRIVATE /// /// ///

	private final String key;
	private final ChartModel owner;

	private SelectItemAction( ChartModel owner, String key)
	{
		super( ChartModel.getSelectText() );
		this.owner = owner;
		this.key = key;
	}

	SelectItemAction( ChartModel owner, String key, ApplyChartAction marker)
	{
		this( owner, key);
	}
}
