package com.ib.chart.gui;

import javax.swing.JComponent;

/**
 * The drawing of a chart's graph panel; refreshed, the panel is drawn again.
 */
public class GraphContext
{
	private final JComponent panel;

	public GraphContext( JComponent panel)
	{
		this.panel = panel;
	}

	public void refresh()
	{
		panel.repaint();
	}
}
