package obtator.veldaren.plaf;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

/**
 * Rounded rectangles painted with antialiasing.
 */
public class RoundedShapes {

    /**
     * Fills the rectangle with corners of the given radius; a radius of half the height or more
     * gives round ends.
     */
    public static void fill(Graphics2D g, int x, int y, int width, int height, int radius) {
        Object aa = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int arc = Math.min(2 * radius, Math.min(width, height));
        g.fill(new RoundRectangle2D.Float(x, y, width, height, arc, arc));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
    }
}
