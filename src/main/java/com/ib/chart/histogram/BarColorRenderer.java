/*
 * Stacked bar renderer that picks paint by dataset row alone: even rows white, odd rows gray,
 * whatever the column.
 */
package com.ib.chart.histogram;

import java.awt.Paint;

import org.jfree.chart.renderer.category.StackedBarRenderer;

class BarColorRenderer extends StackedBarRenderer {
	final HistogramChart chart;

	BarColorRenderer(HistogramChart chart) {
		super();
		this.chart = chart;
	}
	
	@Override
	public Paint getItemPaint( int index, int series ) {
		if (index % 2 == 0) {
			return HistogramChart.getWhiteColor();
		}
		return HistogramChart.getGrayColor();
	}
}
