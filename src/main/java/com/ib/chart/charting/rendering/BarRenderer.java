package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

import com.ib.chart.charting.ChartContext;

/**
 * The bars of a chart: each bar a line from its low to its high, the open ticked on the left and
 * the close on the right, as wide as the bar width allows.
 */
public class BarRenderer extends HighLowRenderer
{
	private final Line2D range = new Line2D.Double();
	private final Line2D openTick = new Line2D.Double();
	private final Line2D closeTick = new Line2D.Double();
	private final Rectangle2D shape = new Rectangle2D.Double();

	public BarRenderer( RenderStyle style, PaintPalette palette, ChartContext context)
	{
		super( style, palette, context);
	}

	public void drawBody( double xValue, double high, double low, double open, double close, double volume, XYPlot plot, Rectangle2D dataArea, ValueAxis timeAxis, ValueAxis priceAxis)
	{
		RectangleEdge priceEdge = plot.getRangeAxisEdge();
		double t = timeAxis.valueToJava2D( xValue, dataArea, plot.getDomainAxisEdge());
		double h = priceAxis.valueToJava2D( high, dataArea, priceEdge);
		double l = priceAxis.valueToJava2D( low, dataArea, priceEdge);
		double o = priceAxis.valueToJava2D( open, dataArea, priceEdge);
		double c = priceAxis.valueToJava2D( close, dataArea, priceEdge);
		int tick = Math.max( TICK_SIZE, halfBarWidth);
		if ( horizontal )
		{
			range.setLine( l, t, h, t);
			openTick.setLine( o, t - tick, o, t);
			closeTick.setLine( c, t, c, t + tick);
			shape.setRect( Math.min( l, h), t - tick, Math.abs( h - l), 2 * tick);
		}
		else
		{
			range.setLine( t, l, t, h);
			openTick.setLine( t - tick, o, t, o);
			closeTick.setLine( t, c, t + tick, c);
			shape.setRect( t - tick, Math.min( l, h), 2 * tick, Math.abs( h - l));
		}
	}

	public void drawOverlay( Graphics2D g2d)
	{
		g2d.setPaint( wickPaint);
		g2d.draw( range);
		g2d.draw( openTick);
		g2d.draw( closeTick);
	}

	/** The price axis spans the bars' lows to highs. */
	public Range findRangeBounds( XYDataset dataset)
	{
		return dataset == null ? null : DatasetUtilities.findRangeBounds( dataset, true);
	}

	protected Rectangle2D getBarShape()
	{
		return shape;
	}
}
