package com.ib.chart.timesales.gui;

import java.util.List;

import jhmds.settings.ChartWindowConfig;

/**
 * Runs the chart over the table: whether it is loaded, its bars and cursor, its layout.
 */
class ChartController
{
    private final ChartPanel panel;
    private final ChartWindowConfig chartConfig;
    private final TimeSalesWindow window;
    private boolean loaded;
    private boolean destroyed;

    ChartController(ChartPanel panel, ChartWindowConfig chartConfig, TimeSalesWindow window)
    {
        this.panel = panel;
        this.chartConfig = chartConfig;
        this.window = window;
    }

    ChartWindowConfig getChartConfig()
    {
        return chartConfig;
    }

    boolean isChartLoaded()
    {
        return loaded;
    }

    /** Loads the chart; with refresh its feed starts again at once. */
    void loadChart(boolean refresh)
    {
        loaded = true;
        if (refresh)
            window.refreshChartIfNeeded();
    }

    void setBars(List bars)
    {
        if (destroyed)
            return;
        loaded = true;
        panel.setBars(bars);
    }

    void setCursor(long time)
    {
        panel.setCursor(time);
    }

    void refreshChart()
    {
        if (!destroyed)
            panel.getChartView().repaint();
    }

    /** The contract changed: the bars are dropped until the new ones come. */
    void reset()
    {
        loaded = false;
        panel.setBars(null);
    }

    void refreshLayout()
    {
        panel.revalidate();
        panel.repaint();
    }

    void destroy()
    {
        destroyed = true;
        loaded = false;
    }
}
