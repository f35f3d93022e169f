package jclient;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Brings a window onto a screen: one that lies partly off its screen is moved in, one on no screen
 * goes to the middle of the first.
 */
public class WindowPlacer {

    public static void placeOnScreen(Window window) {
        if (window == null || GraphicsEnvironment.isHeadless())
            return;
        Rectangle bounds = window.getBounds();
        Rectangle screen = null;
        int best = 0;
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (int i = 0; i < devices.length; i++) {
            GraphicsConfiguration gc = devices[i].getDefaultConfiguration();
            Rectangle r = gc.getBounds().intersection(bounds);
            int area = r.isEmpty() ? 0 : r.width * r.height;
            if (screen == null || area > best) {
                screen = gc.getBounds();
                best = area;
            }
        }
        if (screen == null)
            return;
        window.setLocation(place(bounds, screen, best > 0));
    }

    /**
     * Where the bounds go on the screen: clamped into it, or centred when they were not on it.
     */
    static java.awt.Point place(Rectangle bounds, Rectangle screen, boolean onScreen) {
        if (!onScreen)
            return new java.awt.Point(screen.x + Math.max(0, (screen.width - bounds.width) / 2), screen.y + Math.max(0, (screen.height - bounds.height) / 2));
        int x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        int y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        return new java.awt.Point(x, y);
    }
}
