package veldaren;

import java.awt.Graphics;

/**
 * Paints the small downward arrow of a drop-down button.
 */
public final class ArrowPainter {
    private ArrowPainter() {
    }

    /** A filled triangle pointing down, centred in a box of that size. */
    public static void paintArrow(Graphics g, int width, int height) {
        int w = Math.max(3, width - 2) | 1;
        int h = (w + 1) / 2;
        int x = (width - w) / 2;
        int y = (height - h) / 2;
        for (int i = 0; i < h; i++) {
            g.drawLine(x + i, y + i, x + w - 1 - i, y + i);
        }
    }
}
