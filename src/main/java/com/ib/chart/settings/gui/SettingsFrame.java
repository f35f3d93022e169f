package com.ib.chart.settings.gui;

import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartSettingsHandler;
import com.ib.chart.ChartWindow;

/**
 * The settings window of a chart: OK takes the edited values into the chart's settings once the
 * handler accepts them.
 */
public abstract class SettingsFrame extends JFrame
{
	private final TwsChartSettings chartSettings;
	private final ChartWindow window;
	private final ChartSettingsHandler handler;
	private final SettingsPanel settingsPanel;

	protected SettingsFrame( Frame owner, TwsChartSettings chartSettings, ChartWindow window, ChartSettingsHandler handler)
	{
		super( "Chart Settings");
		this.chartSettings = chartSettings;
		this.window = window;
		this.handler = handler;
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		settingsPanel = new SettingsPanel( chartSettings);
		settingsPanel.ok.addActionListener( e -> {
			if ( onOk() )
				dispose();
		});
		settingsPanel.cancel.addActionListener( e -> dispose());
		addContent( settingsPanel);
		pack();
		setLocationRelativeTo( owner);
	}

	/** Puts the settings panel into the window. */
	public abstract void addContent( JComponent content);

	public SettingsPanel getSettingsPanel()
	{
		return settingsPanel;
	}

	public TwsChartSettings getChartSettings()
	{
		return chartSettings;
	}

	/** The settings of the chart's main graph, those new graphs copy. */
	public TwsGraphSettings getGraphSettings()
	{
		return chartSettings.getMainGraph();
	}

	/**
	 * Checks the edited values; accepted, they go into the chart's settings (and the chart, if the
	 * window edits an open one, asks for its bars again) and true is returned. A refusal shows in
	 * the panel.
	 */
	public boolean onOk()
	{
		TwsChartSettings edited = chartSettings.copy();
		settingsPanel.commit( edited);
		String refusal = handler.check( edited);
		settingsPanel.showError( refusal);
		if ( refusal != null )
			return false;
		settingsPanel.commit( chartSettings);
		if ( window != null )
			window.applyTemplate( chartSettings.getTimePeriod(), chartSettings.getStep());
		return true;
	}
}
