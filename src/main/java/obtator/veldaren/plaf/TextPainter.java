package obtator.veldaren.plaf;

import java.awt.Graphics2D;

public class TextPainter {

	public static void drawString(Graphics2D p0, String p1, int p2, int p3) {
	}
}
