package com.ib.chart.charting.rendering;

import java.awt.Color;
import java.awt.Paint;

/**
 * The paints of a high-low layer: bar fill and outline, rising and falling candles, bars of the
 * special style, and the last bar's marker.
 */
public class PaintPalette
{
	private Paint fillPaint = Color.WHITE;
	private Paint outlinePaint;
	private Paint upPaint = new Color( 0, 160, 0);
	private Paint downPaint = new Color( 200, 0, 0);
	private Paint specialPaint = Color.GRAY;
	private Paint markerPaint = Color.YELLOW;

	public Paint getFillPaint()
	{
		return fillPaint;
	}

	public void setFillPaint( Paint paint)
	{
		fillPaint = paint;
	}

	/** The outline paint, or null for the series paint. */
	public Paint getOutlinePaint()
	{
		return outlinePaint;
	}

	public void setOutlinePaint( Paint paint)
	{
		outlinePaint = paint;
	}

	public Paint getUpPaint()
	{
		return upPaint;
	}

	public Paint getDownPaint()
	{
		return downPaint;
	}

	public Paint getSpecialPaint()
	{
		return specialPaint;
	}

	public Paint getMarkerPaint()
	{
		return markerPaint;
	}
}
