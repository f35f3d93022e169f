package com.ib.chart;

import java.awt.Window;

/**
 * Fits the wizard's window to its grown page, after the resize event that asked for it.
 */
class ResizeTask implements Runnable
{
	private final ScrollPaneResizeListener listener;

	ResizeTask( ScrollPaneResizeListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		Window window = ScrollPaneResizeListener.getParentWindow( listener);
		if ( window != null )
			window.pack();
	}
}
