package com.ib.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.TwsChartSettings;

import jclient.ErrorCodes;

/**
 * The chart of a chart window: its settings, the graphs it draws (a row each) and the data sets
 * behind them.
 */
public class ChartModel
{
	private final ChartWindow window;
	private final java.util.Map entries = new java.util.LinkedHashMap();
	private ChartEntryEditor editor;

	ChartModel( ChartWindow window)
	{
		this.window = window;
	}

	/** The saved chart entries of the editor, by key. */
	public java.util.Map getEntries()
	{
		return entries;
	}

	static ChartEntryEditor getEditor( ChartModel model)
	{
		if ( model.editor == null )
			model.editor = new ChartEntryEditor( model);
		return model.editor;
	}

	static String getDeleteText()
	{
		return ji18n.Language.get( "Delete");
	}

	static String getRemoveText()
	{
		return ji18n.Language.get( "Remove");
	}

	static String getSelectText()
	{
		return ji18n.Language.get( "Select");
	}

	public TwsChartSettings getChartSettings()
	{
		return window.getChartSettings();
	}

	/** The model of the chart's settings. */
	public ChartModel getSettingsModel()
	{
		return this;
	}

	public TwsChartSettings getSettings()
	{
		return window.getChartSettings();
	}

	/** The data sets of the chart's rows. */
	public ChartModel getDatasets()
	{
		return this;
	}

	/**
	 * True while the chart's window is on the screen: a draw then runs the tasks scheduled for
	 * after it; a draw off the screen (a picture) drops them.
	 */
	public boolean runsPendingTasks()
	{
		return window.isShowing();
	}

	/** Checks the settings and asks for the bars of every row. */
	public void open() throws ChartSettingsException
	{
		if ( !ChartSettingsChecks.isValidChart( getChartSettings(), true) )
			throw new ChartSettingsException( "Invalid chart " + getChartSettings());
		window.load();
	}

	/**
	 * Reads the graphs of the settings again: a row whose contract's graph left the settings is
	 * taken out.
	 */
	public void reloadGraphs()
	{
		List contracts = window.graphContracts();
		List gone = new ArrayList();
		for ( Iterator it = window.getRows().iterator(); it.hasNext(); )
		{
			ChartRow row = (ChartRow) it.next();
			if ( !row.subChart && !contracts.contains( row.contract) )
				gone.add( row);
		}
		for ( Iterator it = gone.iterator(); it.hasNext(); )
			window.removeRow( (ChartRow) it.next());
	}

	/** Adds a row for the contract and asks for its bars. */
	public void appendECRow( ErrorCodes contract)
	{
		ChartRow row = window.addRow( contract);
		if ( row != null )
			window.load( row);
	}
}
