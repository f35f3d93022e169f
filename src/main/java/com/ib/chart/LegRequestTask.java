/*
 * Deferred task that, with controlState 0, replaces uninitialized leg settings with their defaults
 * and then refreshes the owning listener's chart frame.
 */
package com.ib.chart;

class LegRequestTask implements Runnable
{
	public void run()
	{
		if ( ChartWindow.controlState == 0 )
		{
			if ( !LegDataListener.getSettings( owner).getLegSettings().isInitialized() )
				LegDataListener.getSettings( owner).setLegSettings( LegDataListener.getSettings( owner).getLegSettings().getDefaults());
		}

		(LegDataListener.getWindow( owner))
		.refreshChart();
	}
	
	/// /// /// PRIVATE /// /// ///
	
	private final LegDataListener owner;
	
	LegRequestTask( LegDataListener owner)
	{
		this.owner = owner;
	}
}
