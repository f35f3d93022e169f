package com.ib.chart.histogram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.jupiter.api.Test;

class HistogramMarkerTest {

    static MouseEvent at(JPanel source, int id, double x, double y) {
        return new MouseEvent(source, id, 0L, 0, (int) Math.round(x), (int) Math.round(y), 1, false);
    }

    @Test
    void aMarkerDraggedPastTheOtherSwapsWithItAndTheValuesFollowTheBinsBounds() {
        // four bins over 0..100, filtered and remaining count stacked, as the histogram panel builds them
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i = 0; i < 4; i++) {
            dataset.addValue(i, new HistogramBin(25 * i, 25 * i + 25, 0), Integer.valueOf(i));
            dataset.addValue(10, new HistogramBin(25 * i, 25 * i + 25, 1), Integer.valueOf(i));
        }
        HistogramPlot plot = new HistogramPlot(dataset, new CategoryAxis(), new NumberAxis(), new StackedBarRenderer(), true, true);
        JFreeChart chart = new JFreeChart(plot);
        plot.setRange(Double.valueOf(30), Double.valueOf(60));
        AtomicInteger moves = new AtomicInteger();
        plot.setValueSource(moves::incrementAndGet);
        org.jfree.chart.ChartRenderingInfo info = new org.jfree.chart.ChartRenderingInfo();
        chart.createBufferedImage(400, 200, info);
        java.awt.geom.Rectangle2D area = info.getPlotInfo().getDataArea();

        JPanel panel = new JPanel();
        double y = area.getCenterY();
        HistogramMarker low = (HistogramMarker) plot.getAnnotations().get(0);
        HistogramMarker high = (HistogramMarker) plot.getAnnotations().get(1);
        assertTrue(low.getPosition() < high.getPosition());
        // drag the low marker far to the right, past the high one, to the data area's end (the chart redraws as it moves)
        AtomicInteger redraws = new AtomicInteger();
        chart.addChangeListener(e -> redraws.incrementAndGet());
        plot.pressMarkers(at(panel, MouseEvent.MOUSE_PRESSED, low.getPosition(), y));
        plot.moveMarkers(at(panel, MouseEvent.MOUSE_DRAGGED, area.getMaxX() + 50, y));
        plot.releaseMarkers(at(panel, MouseEvent.MOUSE_RELEASED, area.getMaxX() + 50, y));
        assertEquals(60, plot.getLowValue(), 1e-9);
        assertEquals(100, plot.getHighValue(), 1e-9);
        assertEquals(2, moves.get());
        assertTrue(redraws.get() > 0);

        // the high marker dragged to the middle of the second bin
        chart.createBufferedImage(400, 200, info);
        HistogramMarker end = plot.getHighValue() == low.getValue() ? low : high;
        double mid = (plot.getDomainAxis().getCategoryStart(1, 4, area, plot.getDomainAxisEdge())
                + plot.getDomainAxis().getCategoryEnd(1, 4, area, plot.getDomainAxisEdge())) / 2;
        plot.pressMarkers(at(panel, MouseEvent.MOUSE_PRESSED, end.getPosition(), y));
        plot.moveMarkers(at(panel, MouseEvent.MOUSE_DRAGGED, mid, y));
        plot.releaseMarkers(at(panel, MouseEvent.MOUSE_RELEASED, mid, y));
        assertEquals(37.5, plot.getLowValue(), 0.5);
        assertEquals(60, plot.getHighValue(), 1e-9);

        // hidden markers take no mouse
        plot.setMarkersVisible(false);
        plot.pressMarkers(at(panel, MouseEvent.MOUSE_PRESSED, end.getPosition(), y));
        plot.moveMarkers(at(panel, MouseEvent.MOUSE_DRAGGED, area.getMinX(), y));
        assertEquals(37.5, plot.getLowValue(), 0.5);
    }
}
