/*
 * Hierarchy listener that follows a root-pane overlay's component into a new root pane. It
 * detaches the overlay if it is attached, records the new pane, attaches the overlay again, then
 * resizes and lays it out to fill the pane.
 */
package jclient;

import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JRootPane;

class RootPaneTracker implements HierarchyListener {

    RootPaneTracker(RootPaneOverlay overlay) {
        this.owner = overlay;
    }

    public void hierarchyChanged(HierarchyEvent hierarchyevent) {
        boolean halted = ClientApplication.halted;
        JRootPane rootPane = trader.common.ui.UiUtils.findRootPane(RootPaneOverlay.getComponent(owner));
        // Nothing happens when the root pane is unchanged, and a null root pane leaves the overlay
        // as it is.
        if (!halted && rootPane == RootPaneOverlay.getRootPane(owner))
            return;
        if (rootPane != null) {
            boolean isAttached = RootPaneOverlay.isAttached(owner);
            if (!halted) {
                if (isAttached) {
                    owner.detach();
                    isAttached = false;
                }
                RootPaneOverlay.setRootPane(owner, rootPane);
            }
            if (!isAttached)
                owner.attach();
            // the overlay always covers the whole root pane
            Dimension rootPaneSize = rootPane.getSize();
            owner.setSize(rootPaneSize);
            owner.relayout();
            // Asks Swing to repaint within 300 milliseconds instead of repainting at once.
            owner.repaint(300L);
        }

    }

    final RootPaneOverlay owner;

}
