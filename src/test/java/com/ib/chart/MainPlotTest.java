package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.junit.jupiter.api.Test;

import com.ib.chart.charting.plot.MainPlot;
import jclient.ClientApplication;

class MainPlotTest {

    @Test
    void aChartsRowsAreItsMainPlotsPriceSubplotsFoundByNameAndByPoint() throws Exception {
        if (ClientApplication.getInstance().getSettings() == null)
            ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
        ChartWindow[] w = new ChartWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            w[0] = new ChartWindow(ChartWindowTest.stock("IBM"));
            w[0].addRow(ChartWindowTest.stock("MSFT"));
        });
        try {
            MainPlot plot = w[0].getMainPlot();
            assertEquals(2, plot.getSubplots().size());
            assertThrows(IllegalArgumentException.class, () -> plot.add(new XYPlot(), 1));
            ChartRow msft = (ChartRow) w[0].getRows().get(1);
            assertSame(msft.plot, plot.getSubplotByName("MSFT"));
            assertNull(plot.getSubplotByName("AAPL"));

            w[0].getFreeChart().createBufferedImage(400, 400, new ChartRenderingInfo());
            Rectangle2D lower = msft.plot.getArea();
            assertEquals(1, plot.indexOfSubplotAt(new Point2D.Double(lower.getCenterX(), lower.getCenterY())));
            assertEquals(0, plot.indexOfSubplotAt(new Point2D.Double(lower.getCenterX(), lower.getMinY() - lower.getHeight())));
            assertEquals(-1, plot.indexOfSubplotAt(new Point2D.Double(-5, -5)));

            SwingUtilities.invokeAndWait(() -> w[0].removeRow(msft));
            assertEquals(1, plot.getSubplots().size());
            assertNull(plot.getSubplotByName("MSFT"));
        } finally {
            SwingUtilities.invokeAndWait(w[0]::dispose);
        }
    }
}
