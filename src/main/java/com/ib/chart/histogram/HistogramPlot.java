/*
 * Category plot that doubles as a range selector with two draggable HistogramMarker annotations,
 * low and high. Before each background fill the markers are placed against the domain axis and the
 * band between them, or the area outside it when hideGap is set, is painted black. Mouse handlers
 * pass events to the markers in the markers list; after a move or release out-of-order markers are
 * swapped and every RangeValue listener is notified.
 */
package com.ib.chart.histogram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.Layer;

import scanner.sidecar.vehicle.RangeSelector;
import scanner.sidecar.vehicle.RangeValue;

import obtator.jutils.DebugFlags;

public class HistogramPlot extends CategoryPlot implements RangeSelector {
	private HistogramMarker startMarker;
	private HistogramMarker endMarker;
	/**
	 * Markers that take mouse input; empty while markers are hidden, which also skips the fill.
	 */
	private final List markers;
	private final List listeners;
	// raised when DebugFlags.enabled is set while a plot is built; nonzero switches to the alternate paths
	public static int mode;
	
	/**
	 * Holds the low end because swapMarkers keeps start no greater than end after each move and
	 * release.
	 */
	public double getLowValue() {
		return startMarker.getValue();
	}
	
	public double getHighValue() {
		return endMarker.getValue();
	}

	private boolean hideGap = false;

	public void setHideGap(boolean hideGap) {
		this.hideGap = hideGap;
	}

	public HistogramPlot(CategoryDataset dataset, CategoryAxis domainAxis, ValueAxis rangeAxis, CategoryItemRenderer renderer, boolean showLow, boolean showHigh) {
		super(dataset, domainAxis, rangeAxis, renderer);
		this.listeners = new ArrayList();
		this.startMarker = new HistogramMarker( 0 );
		this.endMarker = new HistogramMarker( 1 );
		this.markers = new ArrayList();
		markers.add( startMarker );
		markers.add( endMarker );

		addAnnotation( startMarker );
		addAnnotation( endMarker );
		startMarker.setVisible( showLow );
		endMarker.setVisible( showHigh );
		
		setDomainGridlinesVisible(false);
		setRangeGridlinesVisible(false);
		// Static, so every plot built while the flag is set raises mode for all instances.
		if (DebugFlags.enabled) {
			++mode;
		}
	}

	@Override
	protected void fillBackground(Graphics2D g2, Rectangle2D dataArea, PlotOrientation orientation) {
		// Positions are refreshed before fillOutsideRange reads them.
		startMarker.updateLocation( this, dataArea, getDomainAxis() );
		endMarker.updateLocation( this, dataArea, getDomainAxis() );
		super.fillBackground(g2, dataArea, orientation);
		fillOutsideRange(g2, dataArea);
	}

	@Override
	protected void drawDomainMarkers(Graphics2D g2, Rectangle2D dataArea, int index, Layer layer) {
	}

	@Override
	protected void drawRangeMarkers(Graphics2D g2, Rectangle2D dataArea, int index, Layer layer) {
	}

	private void fillOutsideRange(Graphics2D g2, Rectangle2D dataArea) {
		int from = markers.isEmpty() ? 1 : 0;
		if (mode == 0) {
			if (from != 0) {
				return;
			}
			from = (int) startMarker.getPosition();
		}
		int to = (int) endMarker.getPosition();
		
		g2.setPaint( Color.BLACK );
		int w = (int) dataArea.getHeight();
		int emptyPartWidth = to - from;
		if (mode == 0) {
			if (!hideGap) {
				// Fills the band between markers, e.g. start at x 100 and end at 250 blacks out
				// 150 pixels.
				g2.fillRect(from, (int) dataArea.getMinY(), emptyPartWidth, w);
				return;
			}
			g2.fillRect(0, (int) dataArea.getMinY(), from, w);
		}
		g2.fillRect(to, (int) dataArea.getMinY(), (int) dataArea.getMaxX(), w);
	}
	
	/**
	 * Sets values without reordering, so low above high stays until the next move or release; a
	 * null argument throws when unboxed.
	 */
	public void setRange( Double low, Double high) {
		startMarker.setValue( low.doubleValue() );
		endMarker.setValue( high.doubleValue() );
	}

	/**
	 * Only the first marker under the pointer is pressed, so the start marker wins where both
	 * overlap.
	 */
	public void pressMarkers(MouseEvent e) {
		for (Object m : markers) {
		    HistogramMarker marker = (HistogramMarker) m;
		    if (mode == 0) {
		    	if (!marker.contains(e)) {
		    		continue;
		    	}
		    }
		    marker.press(e);
		    return;
		}
	}

	public void hoverMarkers(MouseEvent e) {
		for (Object m : markers) {
			((HistogramMarker) m).hover(e);
			if (mode != 0) {
				return;
			}
		}
	}

	/**
	 * Highlights markers under the pointer and clears the highlight on those it has left.
	 */
	public void dragMarkers(MouseEvent e) {
		for (Object m : markers) {
			HistogramMarker marker = (HistogramMarker) m;

			boolean hit = marker.contains(e);
			if (mode == 0) {
				if (hit) {
					marker.highlight(e);
				} else if (marker.isHighlighted() && !marker.contains(e)) {
					marker.unhighlight(e);
				}
			} else if (!hit) {
				marker.unhighlight(e);
			}
			if (mode != 0) {
				return;
			}
		}
	}

	public void releaseMarkers(MouseEvent e) {
		for (Object m : markers) {
			if (mode != 0) {
				return;
			}
			HistogramMarker marker = (HistogramMarker) m;

		    if (marker.isPressed()) {
		    	marker.release(e);
		    }
		}
		
	    swapMarkers();
		notifyListeners();
	}
	
	/**
	 * Swaps references and reassigns indexes so start is the lower value again, e.g. dragging
	 * start from 10 past an end at 40 makes the old end marker the new start.
	 */
	private void swapMarkers() {
		if (mode == 0) {
			if (!(startMarker.getValue() > endMarker.getValue())) {
				return;
			}
		}
		HistogramMarker tmp = startMarker;
		startMarker = endMarker;
	    endMarker = tmp;
	    
	    startMarker.setIndex( 0 );
	    endMarker.setIndex( 1 );
	}

	public void moveMarkers(MouseEvent e) {
		for (Object m : markers) {
			if (mode != 0) {
				return;
			}
			HistogramMarker marker = (HistogramMarker) m;

		    if (marker.isPressed()) {
		        marker.drag(e);
		    }
		}
		swapMarkers();
		notifyListeners();
	}

	private void notifyListeners() {
		for (Object listener : listeners) {
			((RangeValue)listener).onHistogramMoved();
			if (mode != 0) {
				return;
			}
		}
	}

	/**
	 * Adds rather than replaces, so each call registers another listener.
	 */
	public void setValueSource(RangeValue valueSource) {
		listeners.add( valueSource );
	}

	public void setMarkersVisible(boolean visible) {
		// Both annotations are removed first so re-adding never duplicates them; hidden markers
		// stay out of the list and the plot.
		markers.clear();
		removeAnnotation( startMarker );
		removeAnnotation( endMarker );
		if (mode == 0) {
			if (!visible) {
				return;
			}
			markers.add( startMarker );
			markers.add( endMarker );
		}
		addAnnotation( startMarker );
		addAnnotation( endMarker );
	}
}
