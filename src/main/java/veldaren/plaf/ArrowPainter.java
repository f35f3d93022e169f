package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

/**
 * Paints a drop-down arrow (a triangle pointing down) inside a rectangle.
 */
public class ArrowPainter {

    /**
     * The arrow is size.width wide and size.height high, centred vertically; its centre sits
     * xOffset from the rectangle's right edge (a negative offset moves it left).
     */
    public static void paintArrow(Graphics2D g, Component c, Rectangle r, Color color, Dimension size, int xOffset) {
        int cx = r.x + r.width + xOffset;
        int top = r.y + (r.height - size.height) / 2;
        Polygon arrow = new Polygon();
        arrow.addPoint(cx - size.width / 2, top);
        arrow.addPoint(cx + size.width / 2, top);
        arrow.addPoint(cx, top + size.height);
        Object aa = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillPolygon(arrow);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
    }
}
