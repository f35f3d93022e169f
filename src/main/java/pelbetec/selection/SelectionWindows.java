package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

/**
 * The window a component is shown in and the window group it belongs to.
 */
public class SelectionWindows {

    private SelectionWindows() {
    }

    public static Window windowOf(Component component) {
        return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
    }

    /** The group of a grouped window; null for another. */
    public static WindowGroup groupOf(Window window) {
        return window instanceof feature.group.GroupWindow ? ((feature.group.GroupWindow) window).getWindowGroup() : null;
    }
}
