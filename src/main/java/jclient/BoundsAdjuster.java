package jclient;

import java.awt.Rectangle;

public class BoundsAdjuster {

	/** Moves the bounds onto the screen's usable area, shrunk to it when larger. */
	public static void adjust(Rectangle p0) {
		if (java.awt.GraphicsEnvironment.isHeadless()) {
			return;
		}
		Rectangle screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		p0.width = Math.min(p0.width, screen.width);
		p0.height = Math.min(p0.height, screen.height);
		p0.x = Math.max(screen.x, Math.min(p0.x, screen.x + screen.width - p0.width));
		p0.y = Math.max(screen.y, Math.min(p0.y, screen.y + screen.height - p0.height));
	}
}
