package feature.tape.ui;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

/**
 * Refits the time row to its container whenever an ancestor is resized.
 */
class AncestorResizeListener implements HierarchyBoundsListener {
    final TapeSizePanel panel;

    AncestorResizeListener(TapeSizePanel panel) {
        this.panel = panel;
    }

    public void ancestorMoved(HierarchyEvent e) {
    }

    public void ancestorResized(HierarchyEvent e) {
        TapeSizePanel.refit(panel);
    }
}
