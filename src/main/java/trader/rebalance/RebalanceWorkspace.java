package trader.rebalance;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Where the rebalance window's activity is shown: its activity pane, whose content is the view
 * port of the activity's list.
 */
class RebalanceWorkspace {

    private final RebalanceWindow window;

    RebalanceWorkspace(RebalanceWindow window) {
        this.window = window;
    }

    RebalanceWorkspace getActivityPane() {
        return this;
    }

    /** The view port of the activity's list; an empty one before the list is shown. */
    JViewport getContent() {
        JScrollPane scroll = find(window.getActivityView());
        return scroll == null ? new JViewport() : scroll.getViewport();
    }

    private static JScrollPane find(Component c) {
        if (c instanceof JScrollPane) {
            return (JScrollPane) c;
        }
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                JScrollPane found = find(children[i]);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
