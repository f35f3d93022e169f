package veldaren.wintab;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Follows the window a component sits in and tells its listeners each time that window is
 * activated or deactivated; a component moved to another window is followed there.
 */
public class WindowTracker {
    private final List<WindowVisibilityListener> listeners = new CopyOnWriteArrayList<WindowVisibilityListener>();
    private final WindowAdapter windowListener = new WindowAdapter() {
        public void windowActivated(WindowEvent e) {
            fireActiveChange();
        }

        public void windowDeactivated(WindowEvent e) {
            fireActiveChange();
        }
    };
    private Window window;

    public WindowTracker(final Component component) {
        component.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0) {
                    follow(SwingUtilities.getWindowAncestor(component));
                }
            }
        });
        follow(SwingUtilities.getWindowAncestor(component));
    }

    private void follow(Window w) {
        if (w == window)
            return;
        if (window != null)
            window.removeWindowListener(windowListener);
        window = w;
        if (window != null)
            window.addWindowListener(windowListener);
    }

    public void addVisibilityListener(WindowVisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeVisibilityListener(WindowVisibilityListener listener) {
        listeners.remove(listener);
    }

    private void fireActiveChange() {
        for (WindowVisibilityListener l : listeners) {
            l.onActiveChange();
        }
    }
}
