package com.ib.chart.charting.rendering;

import java.awt.Shape;

import org.jfree.chart.entity.XYItemEntity;
import org.jfree.data.xy.XYDataset;

/**
 * The entity of one bar: its shape, its dataset item, and the style's text as its tool tip.
 */
public class HighLowEntity extends XYItemEntity
{
	private static final long serialVersionUID = 1;

	private final RenderStyle style;

	public HighLowEntity( RenderStyle style, Shape area, XYDataset dataset, int series, int item, String urlText)
	{
		super( area, dataset, series, item, style.getEntityInfo(), urlText);
		this.style = style;
	}

	public RenderStyle getStyle()
	{
		return style;
	}
}
