package com.ib.chart.charting.plot;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * A subplot of a chart's main plot: the prices of one chart, with its name and the area it was
 * last drawn in.
 */
public class PricePlot extends XYPlot {
    private static final long serialVersionUID = 1;

    /** Read by the chart classes, never set: it keeps Java's default. */
    public static int guard;

    private String name;
    private Rectangle2D area;

    public PricePlot(String name, XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer) {
        super(dataset, domainAxis, rangeAxis, renderer);
        this.name = name;
    }

    private belvalio.chart.TwsChartSettings chartSettings = new belvalio.chart.TwsChartSettings();

    /** The settings of the chart the plot belongs to. */
    public belvalio.chart.TwsChartSettings getChartSettings() {
        return chartSettings;
    }

    public void setChartSettings(belvalio.chart.TwsChartSettings chartSettings) {
        this.chartSettings = chartSettings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The data area of the last draw, null before the first. */
    public Rectangle2D getArea() {
        return area;
    }

    @Override
    public void draw(Graphics2D g2, Rectangle2D plotArea, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
        super.draw(g2, plotArea, anchor, parentState, info);
        area = info != null && info.getDataArea() != null ? (Rectangle2D) info.getDataArea().clone() : plotArea;
    }

    @Override
    public Map drawAxes(Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea, PlotRenderingInfo plotState) {
        return super.drawAxes(g2, plotArea, dataArea, plotState);
    }

    /** The bar nearest to the point's time, when the point is in the plot's area; else null. */
    public PlotEntity getEntityAt(int x, int y) {
        XYDataset d = getDataset();
        if (area == null || !area.contains(x, y) || d == null || d.getSeriesCount() == 0 || d.getItemCount(0) == 0) {
            return null;
        }
        double time = getDomainAxis().java2DToValue(x, area, getDomainAxisEdge());
        int best = 0;
        for (int i = 1; i < d.getItemCount(0); i++) {
            if (Math.abs(d.getXValue(0, i) - time) < Math.abs(d.getXValue(0, best) - time)) {
                best = i;
            }
        }
        return new PlotEntity(this, 0, best);
    }

    /** Lets go of the data, annotations and markers; the plot is not drawn again. */
    public void dispose() {
        setDataset(null);
        clearAnnotations();
        clearDomainMarkers();
        clearRangeMarkers();
    }
}
