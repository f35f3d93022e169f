package com.ib.chart.histogram;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Highlights the range marker under the mouse and drags a pressed one.
 */
class HistogramMouseMotionListener extends MouseMotionAdapter {
	private final HistogramPanel panel;

	HistogramMouseMotionListener( HistogramPanel panel ) {
		this.panel = panel;
	}

	private HistogramPlot plot() {
		return (HistogramPlot) panel.getChart().getPlot();
	}

	public void mouseMoved( MouseEvent e ) {
		plot().hoverMarkers( e );
		plot().dragMarkers( e );
		panel.repaint();
	}

	public void mouseDragged( MouseEvent e ) {
		plot().moveMarkers( e );
		panel.repaint();
	}
}
