package com.ib.chart.charting;

import com.ib.chart.ChartModel;

import jhmds.settings.ChartWindowConfig;

/**
 * What a chart's main plot draws for: the chart's model and settings, whether it can be drawn
 * now, and its mouse handling.
 */
public interface ChartView {

    ChartModel getModel();

    /** False while the view has nothing to draw into. */
    boolean isDrawable();

    boolean shouldDrawHistogram();

    ChartWindowConfig getChartConfig();

    ChartInteraction getInteraction();

    /** True when the chart is a view that can be drawn now. */
    static boolean isAvailable(Object chart) {
        return chart instanceof ChartView && ((ChartView) chart).isDrawable();
    }
}
