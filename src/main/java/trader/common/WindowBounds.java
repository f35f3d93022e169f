package trader.common;

import java.awt.GraphicsDevice;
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
		if (p0.getWidth() <= 0 || p0.getHeight() <= 0) {
			return false;
		}
		for (GraphicsDevice d : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			if (d.getDefaultConfiguration().getBounds().intersects(p0.getBounds())) {
				return true;
			}
		}
		return false;
	}
}
