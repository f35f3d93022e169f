package obtator.veldaren.plaf;

import java.awt.Graphics2D;

public class TextPainter {

	/** Draws the text with its baseline at x, y, anti-aliased. */
	public static void drawString(Graphics2D p0, String p1, int p2, int p3) {
		Object hint = p0.getRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING);
		p0.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		p0.drawString(p1, p2, p3);
		if (hint != null) {
			p0.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, hint);
		}
	}
}
