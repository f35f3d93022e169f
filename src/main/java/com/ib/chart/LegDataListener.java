/*
 * Handles the answer to a combo-leg contract request. A contract is stored on the leg's contract
 * data, and when leg auto-refresh is on, a LegRequestTask is queued to refresh the chart; a
 * rejection is only logged. The static accessors give that task the settings and the frame.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartFrame;

import java.util.logging.Level;

import jclient.ErrorCodes;

import belvalio.chart.ChartContractData;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLog;
import jutils.ChartLogWriter$DebugArea;
import jutils.Logger;

import trader.common.data.StringListener;

public class LegDataListener implements StringListener
{
	private final ChartFrame window;
	private final TwsGraphSettings settings;
	private final ChartContractData contract;
	
	/**
	 * Constructor
	 * @param window chart frame
	 * @param settings chart settings
	 * @param contract combo leg contract
	 */
	public LegDataListener( ChartFrame window, TwsGraphSettings settings, ChartContractData contract)
	{
		this.window = window;
		this.settings = settings;
		this.contract = contract;
	}
	
	public void onContract( ErrorCodes ec)
	{
		contract.setContract( ec);

		// The refresh is deferred through Logger.runLater rather than run here, and it is skipped
		// entirely when auto-refresh is off.
		if ( settings.getLegSettings().getRequestOptions().isAutoRefresh() )
			Logger.runLater( new LegRequestTask( this) );
	}
	
	public void handleString( String text)
	{
		ChartLog.log( ChartLogWriter$DebugArea.CHARTS, Level.WARNING, "leg request is rejected for", new Object[] { contract.getName(), text });
	}

	static TwsGraphSettings getSettings( LegDataListener listener)
	{
		return listener.settings;
	}

	static ChartFrame getWindow( LegDataListener listener)
	{
		return listener.window;
	}
}
