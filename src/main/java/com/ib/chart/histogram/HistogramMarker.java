package com.ib.chart.histogram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.AbstractAnnotation;
import org.jfree.chart.annotations.CategoryAnnotation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;

/**
 * A draggable vertical line over a histogram at a value (index 0 the low end of the range, 1 the
 * high end). Its place in pixels follows the bins: a value inside a bin lies between the bin's
 * edges in proportion.
 */
public class HistogramMarker extends AbstractAnnotation implements CategoryAnnotation {
	private static final int GRIP = 4;

	private int index;
	private double value;
	private double position;
	private boolean visible = true;
	private boolean pressed;
	private boolean highlighted;
	private CategoryPlot plot;
	private Rectangle2D dataArea;
	private CategoryAxis axis;

	public HistogramMarker( int index ) {
		this.index = index;
	}

	public double getValue() {
		return value;
	}

	public void setValue( double value ) {
		this.value = value;
		if (plot != null) {
			updateLocation( plot, dataArea, axis );
		}
		fireAnnotationChanged();
	}

	/** The marker's x in pixels, as of the last layout. */
	public double getPosition() {
		return position;
	}

	public void setIndex( int index ) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setVisible( boolean visible ) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isPressed() {
		return pressed;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/** Places the marker at its value over the plot's bins in the data area. */
	public void updateLocation( CategoryPlot plot, Rectangle2D dataArea, CategoryAxis axis ) {
		this.plot = plot;
		this.dataArea = dataArea;
		this.axis = axis;
		CategoryDataset d = plot.getDataset();
		int n = d == null ? 0 : d.getColumnCount();
		if (n == 0 || d.getRowCount() < 2 * n) {
			position = index == 0 ? dataArea.getMinX() : dataArea.getMaxX();
			return;
		}
		for (int i = 0; i < n; i++) {
			HistogramBin bin = (HistogramBin) d.getRowKeys().get( i * 2 );
			if (value <= bin.getUpperBound() || i == n - 1) {
				double start = axis.getCategoryStart( i, n, dataArea, plot.getDomainAxisEdge() );
				double end = axis.getCategoryEnd( i, n, dataArea, plot.getDomainAxisEdge() );
				position = start + fraction( value, bin ) * (end - start);
				return;
			}
		}
	}

	private static double fraction( double value, HistogramBin bin ) {
		double width = bin.getUpperBound() - bin.getLowerBound();
		if (width <= 0) {
			return 0;
		}
		return Math.max( 0, Math.min( 1, (value - bin.getLowerBound()) / width ) );
	}

	/** The value at x in pixels: inside the bin there, in proportion between its bounds. */
	double valueAt( double x ) {
		CategoryDataset d = plot.getDataset();
		int n = d == null ? 0 : d.getColumnCount();
		if (n == 0 || d.getRowCount() < 2 * n) {
			return value;
		}
		for (int i = 0; i < n; i++) {
			double start = axis.getCategoryStart( i, n, dataArea, plot.getDomainAxisEdge() );
			double end = axis.getCategoryEnd( i, n, dataArea, plot.getDomainAxisEdge() );
			if (x <= end || i == n - 1) {
				HistogramBin bin = (HistogramBin) d.getRowKeys().get( i * 2 );
				double f = end > start ? Math.max( 0, Math.min( 1, (x - start) / (end - start) ) ) : 0;
				return bin.getLowerBound() + f * (bin.getUpperBound() - bin.getLowerBound());
			}
		}
		return value;
	}

	/** True when the marker shows and the mouse is on its line. */
	public boolean contains( MouseEvent e ) {
		return visible && dataArea != null && Math.abs( e.getX() - position ) <= GRIP
				&& e.getY() >= dataArea.getMinY() - GRIP && e.getY() <= dataArea.getMaxY() + GRIP;
	}

	public void press( MouseEvent e ) {
		pressed = true;
	}

	public void release( MouseEvent e ) {
		pressed = false;
	}

	/** Moves the marker to the mouse, within the data area. */
	public void drag( MouseEvent e ) {
		if (dataArea == null) {
			return;
		}
		double x = Math.max( dataArea.getMinX(), Math.min( dataArea.getMaxX(), e.getX() ) );
		value = valueAt( x );
		position = x;
		fireAnnotationChanged();
	}

	/** A resizing cursor over the marker; the default one again when the mouse leaves it. */
	public void hover( MouseEvent e ) {
		if (contains( e )) {
			e.getComponent().setCursor( Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR ) );
		} else if (highlighted) {
			e.getComponent().setCursor( Cursor.getDefaultCursor() );
		}
	}

	public void highlight( MouseEvent e ) {
		highlighted = true;
	}

	public void unhighlight( MouseEvent e ) {
		highlighted = false;
	}

	public void draw( Graphics2D g2, CategoryPlot plot, Rectangle2D dataArea, CategoryAxis domainAxis, ValueAxis rangeAxis ) {
		if (!visible) {
			return;
		}
		g2.setPaint( highlighted || pressed ? Color.YELLOW : Color.WHITE );
		g2.setStroke( new BasicStroke( highlighted || pressed ? 2.0f : 1.0f ) );
		g2.draw( new Line2D.Double( position, dataArea.getMinY(), position, dataArea.getMaxY() ) );
	}
}
