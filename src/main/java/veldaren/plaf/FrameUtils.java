package veldaren.plaf;

import java.awt.Frame;
import java.awt.Window;

import trader.common.Colors;

/**
 * Resizing help for the program's frames.
 */
public class FrameUtils {

    private static final FrameUtils INSTANCE = new FrameUtils();

    public static FrameUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A maximized frame fills its screen, so widening it changes the user's arrangement: the user
     * is asked first.
     */
    public boolean needsConfirmation(Window window) {
        return window instanceof Frame && (((Frame) window).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0;
    }

    /** Moves the window back onto the screen and clips it to the screen's size. */
    public void fitToScreen(Window window) {
        Colors.fitToScreen(window, true);
    }
}
