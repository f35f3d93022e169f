/*
 * Border that reserves one pixel at the top and paints a light grey line across that pixel.
 */
package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * A border with a line at its top edge using the line color <code>Color(212, 212, 212)</code>.
 */
public class TopLineBorder implements Border {
    
    private Insets insets = new Insets(1, 0, 0, 0);
    private Color lineColor = new Color(212, 212, 212);
    
    @Override
    public Insets getBorderInsets(Component c) {
        return insets;
    }
    
    @Override
    public boolean isBorderOpaque() {
        // Not opaque, because only the single line is painted.
        return false;
    }
    
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        Color oldColor = g.getColor();
        g.setColor(lineColor);
        g.drawLine(0, 0, w, 0);
        // Restoring the color keeps later painting with g in the caller's color.
        g.setColor(oldColor);
    }
}
