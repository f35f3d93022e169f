package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import com.ib.chart.bridge.HighLowDataset;

import org.jfree.chart.LegendItem;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

/**
 * The last bar's marker of a row (a small arrow at the right edge of the data area pointing at
 * the bar's middle, with the row's label) and a row's legend item.
 */
public class HighLowRenderHelper
{
	private static final int ARROW = 5;

	public static void drawLastItemMarker( Graphics2D g2, HighLowDataset dataset, XYPlot plot, Rectangle2D dataArea, int series, ValueAxis xAxis, ValueAxis yAxis, double x, double y, String label, Paint paint)
	{
		boolean horizontal = plot.getOrientation() == PlotOrientation.HORIZONTAL;
		double py = yAxis.valueToJava2D( y, dataArea, plot.getRangeAxisEdge());
		double edge = horizontal ? dataArea.getMaxY() : dataArea.getMaxX();
		GeneralPath arrow = new GeneralPath();
		if ( horizontal )
		{
			arrow.moveTo( (float) py, (float) edge);
			arrow.lineTo( (float) ( py - ARROW), (float) ( edge - ARROW));
			arrow.lineTo( (float) ( py + ARROW), (float) ( edge - ARROW));
		}
		else
		{
			arrow.moveTo( (float) edge, (float) py);
			arrow.lineTo( (float) ( edge - ARROW), (float) ( py - ARROW));
			arrow.lineTo( (float) ( edge - ARROW), (float) ( py + ARROW));
		}
		arrow.closePath();
		g2.setPaint( paint);
		g2.fill( arrow);
		if ( label != null && label.length() > 0 && !horizontal )
			g2.drawString( label, (float) ( edge - ARROW - g2.getFontMetrics().stringWidth( label) - 2), (float) ( py - ARROW - 1));
	}

	/** The legend item of the series: its key, drawn as a bar in the series paint. */
	public static LegendItem createLegendItem( XYDataset dataset, int series, HighLowRenderer renderer)
	{
		if ( dataset == null || series < 0 || series >= dataset.getSeriesCount() )
			return null;
		String label = String.valueOf( dataset.getSeriesKey( series));
		Shape shape = new Rectangle2D.Double( -3, -6, 6, 12);
		Paint paint = renderer.getSeriesPaint( series);
		return new LegendItem( label, label, label, null, shape, paint != null ? paint : java.awt.Color.GRAY);
	}
}
