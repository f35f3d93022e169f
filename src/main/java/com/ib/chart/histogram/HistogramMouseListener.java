package com.ib.chart.histogram;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Presses and releases the histogram's range markers under the mouse.
 */
class HistogramMouseListener extends MouseAdapter {
	private final HistogramPanel panel;

	HistogramMouseListener( HistogramPanel panel ) {
		this.panel = panel;
	}

	private HistogramPlot plot() {
		return (HistogramPlot) panel.getChart().getPlot();
	}

	public void mousePressed( MouseEvent e ) {
		plot().pressMarkers( e );
		panel.repaint();
	}

	public void mouseReleased( MouseEvent e ) {
		plot().releaseMarkers( e );
		panel.repaint();
	}
}
