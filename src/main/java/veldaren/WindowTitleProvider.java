package veldaren;

import java.awt.Window;

/**
 * Gives a window's title and subtitle, worked out each time from what the window shows.
 */
public abstract class WindowTitleProvider {

    private final Window window;

    protected WindowTitleProvider(Window window) {
        this.window = window;
    }

    public Window getWindow() {
        return window;
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    /** The title, and the subtitle after a dash when there is one. */
    public String getFullTitle() {
        String title = getTitle();
        String subtitle = getSubtitle();
        return subtitle == null || subtitle.length() == 0 ? title : title + " - " + subtitle;
    }
}
