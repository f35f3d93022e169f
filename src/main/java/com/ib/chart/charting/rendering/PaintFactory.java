package com.ib.chart.charting.rendering;

import java.awt.Paint;

import com.ib.chart.charting.ChartContext;

import solleza.data.HighLowDataItem;

/**
 * Picks the paints of a bar from the palette: a special bar takes the special paint, a bar fills
 * as a rising or falling candle, its outline is the palette's.
 */
public class PaintFactory
{
	private final PaintPalette palette;
	private final ChartContext context;

	public PaintFactory( PaintPalette palette, ChartContext context)
	{
		this.palette = palette;
		this.context = context;
	}

	public Paint getItemFillPaint( HighLowDataItem item, boolean special)
	{
		if ( special )
			return palette.getSpecialPaint();
		if ( item == null || item.isEmpty() )
			return palette.getFillPaint();
		return getCandlePaint( item.getOpen(), item.getClose());
	}

	/** Rising (close above open) takes the up paint, falling the down paint, unchanged the fill. */
	public Paint getCandlePaint( double open, double close)
	{
		if ( close > open )
			return palette.getUpPaint();
		if ( close < open )
			return palette.getDownPaint();
		return palette.getFillPaint();
	}

	public Paint getItemOutlinePaint( HighLowDataItem item, boolean special)
	{
		return special ? palette.getSpecialPaint() : palette.getOutlinePaint();
	}
}
