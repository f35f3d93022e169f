/*
 * Builds the histogram chart: a HistogramPlot over an empty dataset with a six-division
 * HistogramAxis and a hidden value axis, no title or legend, then sets BarColorRenderer, dark
 * backgrounds, white 16-point tick labels and anti-aliasing.
 */
package com.ib.chart.histogram;

import static com.ib.chart.histogram.HistogramPlot.mode;

import java.awt.Color;
import java.awt.Font;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import scanner.sidecar.vehicle.LabelFormatter;

import obtator.jutils.DebugFlags;

public class HistogramChart extends JFreeChart {
	private static final Color whiteColor = Color.WHITE; 
	private static final Color grayColor = new Color(150, 150, 150); 
	private static final int axisDivisions = 6;

	public HistogramChart( boolean showLow, boolean showHigh, LabelFormatter nameResolver) {
		// The StackedBarRenderer given here is replaced by BarColorRenderer below.
		super( null, DEFAULT_TITLE_FONT, new HistogramPlot(new DefaultCategoryDataset(), new HistogramAxis(nameResolver, axisDivisions), new NumberAxis(null),
				new StackedBarRenderer(), showLow, showHigh), false);

		setBackgroundPaint( ColorUtils.BACKGROUND );
		CategoryPlot p = (CategoryPlot) getPlot();
		p.setBackgroundPaint( ColorUtils.BACKGROUND );

		setBorderVisible(false);
		p.setOutlineVisible(false);
		p.setRenderer( new BarColorRenderer( this ) );
		p.getRangeAxis().setVisible(false);
		p.getDomainAxis().setVisible(true);

		Font tickFont = SidecarWindow.FONT.deriveFont(16.f);

		p.getDomainAxis().setTickLabelFont( tickFont );
		p.getDomainAxis().setTickLabelPaint( Color.WHITE );

		p.setDomainGridlinesVisible(false);
		p.setRangeGridlinesVisible(false);
		setAntiAlias(true);
		setTextAntiAlias(true);
		// Runs after HistogramPlot's constructor has read DebugFlags.enabled, so the toggle only
		// affects plots built later.
		if (mode != 0) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}
	}

	static Color getWhiteColor() {
		return whiteColor;
	}

	static Color getGrayColor() {
		return grayColor;
	}
}
