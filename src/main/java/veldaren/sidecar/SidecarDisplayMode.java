package veldaren.sidecar;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JFrame;

/**
 * How a sidecar window is drawn: translucent with a pointer to its tab, rounded corners and fades
 * where the screen can show translucent windows; opaque otherwise, and opaque over a screenshot
 * of what lies behind where the window is moved and hidden with its tab.
 */
public enum SidecarDisplayMode {
    TRANSLUCENT(true, true, true, false),
    OPAQUE(false, false, false, false),
    OPAQUE_WITH_SCREENSHOT(true, false, false, true);

    private final boolean pointer;
    private final boolean rounded;
    private final boolean fade;
    private final boolean hideOnMove;

    SidecarDisplayMode(boolean pointer, boolean rounded, boolean fade, boolean hideOnMove) {
        this.pointer = pointer;
        this.rounded = rounded;
        this.fade = fade;
        this.hideOnMove = hideOnMove;
    }

    public boolean displaySidecarPointer() {
        return pointer;
    }

    public boolean supportsRoundedCorners() {
        return rounded;
    }

    public boolean supportsFadeAnimation() {
        return fade;
    }

    public boolean hideSidecarOnMove() {
        return hideOnMove;
    }

    /**
     * A translucent mode clears the window's background so only what it paints shows.
     */
    public void doTransparentWindow(Window window) {
        if (this == TRANSLUCENT)
            window.setBackground(new java.awt.Color(0, 0, 0, 0));
    }

    /**
     * Translucent where the frame's screen supports per-pixel translucency, else opaque.
     */
    public static SidecarDisplayMode getDefaultMode(JFrame frame) {
        if (GraphicsEnvironment.isHeadless())
            return OPAQUE;
        GraphicsDevice device = frame != null && frame.getGraphicsConfiguration() != null
                ? frame.getGraphicsConfiguration().getDevice()
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        return device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT) ? TRANSLUCENT : OPAQUE;
    }
}
