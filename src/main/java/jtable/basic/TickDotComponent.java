package jtable.basic;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Paints a column's tick dot over a rendered cell.
 */
public interface TickDotComponent {
    void paintDot(Graphics g, Component cell);
}
