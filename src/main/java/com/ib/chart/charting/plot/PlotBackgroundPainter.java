package com.ib.chart.charting.plot;

import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * The background of a main plot in the shaded display mode: each subplot's area from its
 * background colour to a lighter one.
 */
final class PlotBackgroundPainter {

    private PlotBackgroundPainter() {
    }

    static void paint(Graphics2D g2, MainPlot plot) {
        for (Iterator it = plot.getSubplots().iterator(); it.hasNext();) {
            PricePlot subplot = (PricePlot) it.next();
            Rectangle2D area = subplot.getArea();
            if (area == null || !(subplot.getBackgroundPaint() instanceof java.awt.Color)) {
                continue;
            }
            java.awt.Color c = (java.awt.Color) subplot.getBackgroundPaint();
            g2.setPaint(new GradientPaint((float) area.getX(), (float) area.getY(), c,
                    (float) area.getX(), (float) area.getMaxY(), c.brighter()));
            g2.fill(area);
        }
    }
}
