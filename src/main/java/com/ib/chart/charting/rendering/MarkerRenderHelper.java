package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

/**
 * Draws the markers and grid lines of a high-low layer: markers as JFreeChart draws them, grid
 * lines across the data area at their value, when the value is on the axis.
 */
public class MarkerRenderHelper
{
	public static void drawRangeMarker( HighLowRenderer renderer, PlotRenderingInfo info, Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea)
	{
		renderer.drawRangeMarkerSuper( g2, plot, rangeAxis, marker, dataArea);
	}

	public static void drawDomainMarker( HighLowRenderer renderer, Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea)
	{
		renderer.drawDomainMarkerSuper( g2, plot, domainAxis, marker, dataArea);
	}

	public static void drawDomainGridLine( HighLowRenderer renderer, Graphics2D g2, XYPlot plot, ValueAxis axis, Rectangle2D dataArea, double value)
	{
		Range range = axis.getRange();
		if ( !range.contains( value) )
			return;
		double v = axis.valueToJava2D( value, dataArea, plot.getDomainAxisEdge());
		Line2D line = plot.getOrientation() == PlotOrientation.HORIZONTAL
				? new Line2D.Double( dataArea.getMinX(), v, dataArea.getMaxX(), v)
				: new Line2D.Double( v, dataArea.getMinY(), v, dataArea.getMaxY());
		g2.setPaint( plot.getDomainGridlinePaint());
		g2.setStroke( plot.getDomainGridlineStroke());
		g2.draw( line);
	}

	public static void drawRangeLine( HighLowRenderer renderer, Graphics2D g2, XYPlot plot, ValueAxis axis, Rectangle2D dataArea, double value, Paint paint, Stroke stroke)
	{
		Range range = axis.getRange();
		if ( !range.contains( value) )
			return;
		double v = axis.valueToJava2D( value, dataArea, plot.getRangeAxisEdge());
		Line2D line = plot.getOrientation() == PlotOrientation.HORIZONTAL
				? new Line2D.Double( v, dataArea.getMinY(), v, dataArea.getMaxY())
				: new Line2D.Double( dataArea.getMinX(), v, dataArea.getMaxX(), v);
		g2.setPaint( paint);
		g2.setStroke( stroke);
		g2.draw( line);
	}
}
