package veldaren.plaf;

import java.awt.Rectangle;
import java.awt.Window;

/**
 * Puts windows at their bounds.
 */
public class WindowPlacer {

    private static final WindowPlacer instance = new WindowPlacer();

    public static WindowPlacer getInstance() {
        return instance;
    }

    public void place(Window window, Rectangle bounds) {
        window.setBounds(bounds);
    }
}
