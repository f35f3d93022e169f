/*
 * Editor action that removes one keyed entry from the chart model and refreshes the editor. A
 * persistent entry is also deleted from stored settings when controlState is 0.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import obtator.jutils.StoredSettings;

@SuppressWarnings("serial")
//@formatter:on
final class RemoveItemAction extends BaseAction
{
	@Override
	public void onAction( ActionEvent e)
	{
		owner.getEntries().remove( key);
		
		(ChartModel.getEditor( owner))
		.refresh();

		if ( ChartWindow.controlState != 0 )
			return;

		if ( persistent )
			StoredSettings.delete( key);
	}

	/// /// /// PRIVATE /// /// ///

	private final boolean persistent;
	private final String key;
	private final ChartModel owner;

	private RemoveItemAction( ChartModel owner, String key, boolean persistent)
	{
		// The label follows the persistent flag: delete text for stored entries and remove text
		// otherwise.
		super( (persistent ? ChartModel.getDeleteText() : ChartModel.getRemoveText()) );
		this.owner = owner;
		this.key = key;
		this.persistent = persistent;
	}

	RemoveItemAction( ChartModel owner, String key, boolean persistent, ApplyChartAction marker)
	{
		this( owner, key, persistent);
	}
}
