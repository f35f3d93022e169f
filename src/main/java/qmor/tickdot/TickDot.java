package qmor.tickdot;

import java.awt.Component;
import java.awt.Graphics;

import jtable.basic.TickDotComponent;

/**
 * A small dot in the top corner of a cell, on the side its location names, in the cell's
 * foreground colour.
 */
public class TickDot implements TickDotComponent {
    private static final int SIZE = 4;
    private final TickDotLocation location;

    public TickDot(TickDotLocation location) {
        this.location = location;
    }

    public TickDotLocation getLocation() {
        return location;
    }

    public void paintDot(Graphics g, Component cell) {
        if (location == TickDotLocation.NONE) {
            return;
        }
        int x = location == TickDotLocation.LEFT ? 1 : cell.getWidth() - SIZE - 1;
        g.setColor(cell.getForeground());
        g.fillOval(x, 1, SIZE, SIZE);
    }
}
