package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;

import veldaren.plaf.ArrowPainter;

/**
 * A small drop-down arrow in a colour of its own (black until set).
 */
public class ArrowIcon implements Icon {
    private Color color = Color.BLACK;

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Dimension size = new Dimension(getIconWidth(), getIconHeight());
        ArrowPainter.paintArrow((Graphics2D) g, c, new Rectangle(x, y, getIconWidth(), getIconHeight()), color, size, -getIconWidth() / 2);
    }

    @Override
    public int getIconWidth() {
        return 8;
    }

    @Override
    public int getIconHeight() {
        return 4;
    }
}
