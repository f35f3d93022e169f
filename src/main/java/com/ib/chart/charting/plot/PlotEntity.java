package com.ib.chart.charting.plot;

/**
 * A bar of a subplot found at a point: the subplot, the series and the item.
 */
public class PlotEntity {
    private final PricePlot plot;
    private final int series;
    private final int item;

    public PlotEntity(PricePlot plot, int series, int item) {
        this.plot = plot;
        this.series = series;
        this.item = item;
    }

    public PricePlot getPlot() {
        return plot;
    }

    public int getSeries() {
        return series;
    }

    public int getItem() {
        return item;
    }
}
