package trader.common;

import java.awt.GraphicsEnvironment;

import trader.tab.TabWindow;

/**
 * Where windows lie on the screen.
 */
public class WindowBounds {

	/** True when part of the window lies on the screen. */
	public static boolean isOnScreen(TabWindow p0) {
		if (GraphicsEnvironment.isHeadless()) {
			return true;
		}
		return p0.getWidth() > 0 && p0.getHeight() > 0
				&& GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().intersects(p0.getBounds());
	}
}
