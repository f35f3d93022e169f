package jtable.basic;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label look with a raised (or sunken) gradient background made from the component's background.
 */
public class TextRenderer3D extends BasicLabelUI {

    public static final TextRenderer3D SHARED_UI = new TextRenderer3D();
    public static final TextRenderer3D DEFAULT = SHARED_UI;

    /**
     * Fills bounds with a vertical gradient from a lighter to a darker shade of base; percent
     * (0 to 100) sets how strong the shading is, raised puts the light shade on top.
     */
    public void paint(Rectangle bounds, Graphics2D g, double percent, boolean raised, Color base) {
        if (base == null) {
            return;
        }
        float f = (float) Math.max(0.0, Math.min(100.0, percent)) / 400.0F;
        Color light = shade(base, 1.0F + f);
        Color dark = shade(base, 1.0F - f);
        g.setPaint(new GradientPaint(bounds.x, bounds.y, raised ? light : dark, bounds.x, bounds.y + bounds.height, raised ? dark : light));
        g.fill(bounds);
    }

    private static Color shade(Color c, float factor) {
        return new Color(Math.min(255, Math.round(c.getRed() * factor)), Math.min(255, Math.round(c.getGreen() * factor)),
                Math.min(255, Math.round(c.getBlue() * factor)), c.getAlpha());
    }

    @Override
    public void update(Graphics g, JComponent c) {
        if (c.isOpaque()) {
            paint(new Rectangle(c.getWidth(), c.getHeight()), (Graphics2D) g, 100.0, !(c instanceof SelectableRenderer) || ((SelectableRenderer) c).selected(), c.getBackground());
        }
        paint(g, c);
    }
}
