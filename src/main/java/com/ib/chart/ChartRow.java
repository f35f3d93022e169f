package com.ib.chart;

import java.awt.Color;

import org.jfree.chart.axis.NumberAxis;

import com.ib.chart.charting.ChartContext;
import com.ib.chart.charting.plot.PricePlot;
import com.ib.chart.charting.rendering.BarRenderer;
import com.ib.chart.charting.rendering.PaintPalette;
import com.ib.chart.charting.rendering.RenderStyle;
import com.ib.chart.gui.ChartData;
import com.ib.chart.gui.ChartGui;
import com.ib.chart.gui.ChartOptions;
import com.ib.chart.gui.GraphPanel;

import belvalio.chart.ChartSettingsException;

import jclient.ErrorCodes;

/**
 * One contract of a chart window: its requester and the plot its bars are drawn in, a row of the
 * window's chart.
 */
class ChartRow extends ChartGui
{
	final ChartWindow window;
	final ErrorCodes contract;
	final PricePlot plot;
	/** The style of the row's bars: every bar drawn, the width of a bar's span. */
	final RenderStyle style = new RenderStyle( false, false, true, null, 0);
	ChartDataRequester requester;
	boolean subscribed;
	boolean subChart;
	private final ChartOptions options = new ChartOptions();

	ChartRow( ChartWindow window, ErrorCodes contract)
	{
		this.window = window;
		this.contract = contract;
		NumberAxis price = new NumberAxis( contract.getSymbol());
		price.setAutoRangeIncludesZero( false);
		BarRenderer renderer = new BarRenderer( style, new PaintPalette(), new ChartContext( window.getChartSettings()));
		renderer.setSeriesPaint( 0, Color.BLUE);
		plot = new PricePlot( contract.getSymbol(), null, null, price, renderer);
	}

	public String getName()
	{
		return contract.getSymbol();
	}

	public ChartOptions getOptions()
	{
		return options;
	}

	public GraphPanel getGraphPanel()
	{
		return window.getGraphPanel();
	}

	/** Draws the row's bars. */
	public void update()
	{
		window.refreshRow( this);
	}

	public ChartData getChartData()
	{
		return new ChartData( contract.getSymbol(), requester != null && requester.getSource().isDelayed());
	}

	/** Asks for the row's bars again; a row without a symbol cannot be restored. */
	public void restoreState() throws ChartSettingsException
	{
		if ( contract.getSymbol() == null || contract.getSymbol().trim().length() == 0 )
			throw new ChartSettingsException( "Chart without a contract");
		window.load( this);
	}

	boolean isFor( String description)
	{
		return requester != null && requester.getSource().getDescription().equals( description);
	}
}
