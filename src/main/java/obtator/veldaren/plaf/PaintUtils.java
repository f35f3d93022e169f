package obtator.veldaren.plaf;

import java.awt.Graphics;

/**
 * Painting helpers of the looks.
 */
public class PaintUtils {

	/** Fills the rectangle with the graphics' current color. */
	public static void fillBackground(Graphics g, int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}
}
