package trader.common;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The open windows of one kind; a disposed window drops out.
 */
public class WindowRegistry {
    private final List<Window> windows = new ArrayList<Window>();

    public synchronized void register(Window window) {
        if (!windows.contains(window)) {
            windows.add(window);
        }
    }

    public synchronized void unregister(Window window) {
        windows.remove(window);
    }

    public synchronized List<Window> getWindows() {
        List<Window> open = new ArrayList<Window>();
        for (Window w : windows) {
            if (w.isDisplayable()) {
                open.add(w);
            }
        }
        return open;
    }
}
