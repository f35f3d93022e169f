package com.ib.chart;

import javax.swing.JFrame;

import jclient.ClientApplication;

import jcolumn.Columns;

import jutils.Logger;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Scope;
import pelbetec.selection.SelectionRecord;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * Runs the actions of a chart window's buttons on the chart's contract.
 */
class ChartHotkeyHandler extends HotkeyHandler
{
	private final ChartWindow window;
	private final HotkeyMgr hotkeys = new HotkeyMgr( null);

	ChartHotkeyHandler( ClientApplication app, ChartWindow window)
	{
		super( app, OrderSource.HOTKEY);
		this.window = window;
	}

	/** Runs the action; a refusal shows in the chart's status line. */
	void run( HotkeyAction action)
	{
		try
		{
			action.perform( this, selectedRecords());
		}
		catch ( ActionException e )
		{
			Logger.log( "chart " + action.getId() + ": " + e.getMessage());
			window.showStatus( e.getMessage());
		}
	}

	SelectionRecord[] selectedRecords()
	{
		return new SelectionRecord[] { new SelectionRecord( null, window.getContract(), null).in( new Scope( getSelectionContext(), null)) };
	}

	public JFrame getFrame()
	{
		return window;
	}

	/** Draws the chart's bars again. */
	public void refresh()
	{
		javax.swing.SwingUtilities.invokeLater( window::refreshChart);
	}

	public HotkeyMgr getHotkeyMgr()
	{
		return hotkeys;
	}

	public Columns getColumns()
	{
		return new Columns();
	}

	public Context getSelectionContext()
	{
		return Context.UNKNOWN;
	}

	public Context getActiveContext()
	{
		return Context.UNKNOWN;
	}
}
