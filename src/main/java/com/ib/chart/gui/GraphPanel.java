package com.ib.chart.gui;

import javax.swing.JComponent;

/**
 * The panel a chart is drawn in.
 */
public class GraphPanel
{
	private final GraphContext context;

	public GraphPanel( JComponent panel)
	{
		context = new GraphContext( panel);
	}

	public GraphContext getContext()
	{
		return context;
	}
}
