package com.ib.chart;

import javax.swing.JFrame;
import javax.swing.JRootPane;

/**
 * The frame a look and feel draws around a chart window.
 */
class WindowDecorator
{
	private final JFrame frame;

	WindowDecorator( JFrame frame)
	{
		this.frame = frame;
	}

	/** The window keeps its border but shows no title bar. */
	void removeTitleBar()
	{
		frame.getRootPane().setWindowDecorationStyle( JRootPane.NONE);
	}
}
