/*
 * Shows a window placed against an anchor component and routes every way of closing it through
 * dispose. setVisible(true) goes through attach, which registers a ComponentDismissAdapter on the
 * anchor's window and registers this popup as a toolkit-wide AWT listener, then computes the
 * position and shows the window. dispose removes both registrations before the real dispose. Both
 * eventDispatched and the adapter end in dispose, so each dismissal releases the listeners. The
 * placement side and gap are fixed at construction and read by updateLocation each time it runs.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;

import javax.swing.JRootPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import trader.workspace.predefined.WorkspaceScreen;

/**
 * Borderless popup window that is positioned next to an arbitrary component. It dismisses itself when
 * another window is activated or focused, when it loses activation or focus, and when the anchor's
 * window is moved, resized or hidden.
 */
public class AnchoredPopup extends JWindow implements AWTEventListener {
    private static final int DEFAULT_GAP = 2;
    /** Component whose screen bounds anchor the popup. */
    private final Component anchor;
    /**
     * Side of the anchor to use: 1 below, 2 right, 3 above, 4 left. Any other value leaves the
     * popup at the screen origin (0,0).
     */
    private final int placement;
    /**
     * Pixels between the anchor's edge and the popup's edge.
     */
    private final int gap;
    /**
     * One instance per popup, so the same listener that attach adds is the one dispose removes.
     */
    private final ComponentAdapter ownerListener = new ComponentDismissAdapter(this);

    public AnchoredPopup(Window owner, Component anchor) {
        // Defaults to placement 1 (below, flipping above when there is no room) with a 2-pixel
        // gap.
        this(owner, anchor, 1, 2);
    }

    public AnchoredPopup(Window owner, Component anchor, int placement, int gap) {
        super(owner);
        this.anchor = anchor;
        this.placement = placement;
        this.gap = gap;
    }

    /**
     * Position is computed before the window is shown and uses the popup's current size, so the
     * popup must already be sized when setVisible(true) is called. The anchor's window is looked
     * up at this moment, so an anchor that is not yet inside a window gets no component listener.
     */
    private void attach() {
        Window ownerWindow = SwingUtilities.getWindowAncestor(this.anchor);
        if (SelectorItem.depth == 0) {
            if (ownerWindow != null) {
                ownerWindow.addComponentListener(this.ownerListener);
            }

            // Registers for window events from every window of the application, not just this
            // popup, which is what lets eventDispatched notice another window becoming active.
            Toolkit.getDefaultToolkit().addAWTEventListener(this, 524352L);
            this.updateLocation();
            // Calls the superclass directly, because the overridden setVisible would find the
            // window hidden and call attach again, recursing.
            super.setVisible(true);
        }
    }

    /**
     * For example, when another window of this application is activated, the event's source
     * differs and the popup is disposed. When this popup itself loses activation, the deactivation
     * event has this popup as its source and also disposes it.
     */
    public void eventDispatched(AWTEvent event) {
        int id = event.getID();
        // window activated or gained focus
        if (id == 205 || id == 207) {
            // The popup's own activation is ignored, so showing it does not close it at once.
            if (event.getSource() != this) {
                this.dispose();
                return;
            }
        }

        // window deactivated or lost focus
        if (id == 206 || id == 208) {
            if (event.getSource() == this) {
                this.dispose();
            }
        }
    }

    /**
     * Size accessors used by updateLocation for the above and left placements and for the flip
     * below.
     */
    public int getPopupHeight() {
        return this.getHeight();
    }

    public int getPopupWidth() {
        return this.getWidth();
    }

    @Override
    public void setVisible(boolean visible) {
        // Showing an already visible popup is ignored, so attach never registers its listeners
        // twice.
        if (visible) {
            if (super.isVisible()) {
                return;
            }

            this.attach();
            return;
        }

        // Hiding is a no-op when the popup is already hidden. Otherwise the window is hidden and
        // disposed, which also unregisters both listeners.
        if (!super.isVisible()) {
            return;
        }

        super.setVisible(false);
        this.dispose();
    }

    @Override
    public void dispose() {
        // Also reached from eventDispatched and ComponentDismissAdapter. Removing a listener that
        // is not registered does nothing in either AWT registry, so repeated dismissals are
        // tolerated.
        Window ownerWindow = SwingUtilities.getWindowAncestor(this.anchor);
        if (SelectorItem.depth == 0) {
            if (ownerWindow != null) {
                ownerWindow.removeComponentListener(this.ownerListener);
            }

            Toolkit.getDefaultToolkit().removeAWTEventListener(this);
            super.dispose();
        }
    }

    /**
     * Returns without moving the popup when the anchor is not visible, so the previous position is
     * kept.
     */
    public void updateLocation() {
        if (!this.anchor.isVisible()) {
            return;
        }

        Point anchorLocation = this.anchor.getLocationOnScreen();
        Point location = new Point();
        Window ownerWindow = SwingUtilities.getWindowAncestor(this.anchor);
        // Usable bounds of the screen that holds the anchor's window, read only by the flip checks
        // for placements 1 and 3.
        Rectangle screenBounds = WorkspaceScreen.getInstance().getScreen(ownerWindow.getBounds()).getUsableBounds();
        switch(this.placement) {
            case 1:
                // below the anchor, above it when there is no room below
                location.x = anchorLocation.x;
                location.y = anchorLocation.y + this.gap + this.anchor.getHeight();
                // Example: an anchor at y=500 with height 20 and gap 2 gives y=522. With a
                // 300-pixel popup and the usable bottom at 768, 822 exceeds that bottom, so y
                // becomes 500-2-300=198.
                if (location.y + this.getPopupHeight() > screenBounds.y + screenBounds.height) {
                    location.y = anchorLocation.y - this.gap - this.getPopupHeight();
                }
                break;
            case 2:
                // right of the anchor
                location.y = anchorLocation.y;
                // Sideways placements align the top edges and are not checked against the screen
                // bounds.
                location.x = anchorLocation.x + this.gap + this.anchor.getWidth();
                break;
            case 3:
                // above the anchor, below it when there is no room above
                location.x = anchorLocation.x;
                location.y = anchorLocation.y - this.gap - this.getPopupHeight();
                if (location.y < screenBounds.y) {
                    location.y = anchorLocation.y + this.gap + this.anchor.getHeight();
                }
                break;
            case 4:
                // left of the anchor
                location.y = anchorLocation.y;
                location.x = anchorLocation.x - this.gap - this.getPopupWidth();
                break;
            default:
                break;
        }

        this.setLocation(location);
    }

    @Override
    protected JRootPane createRootPane() {
        // Supplies a root pane whose UI stays the basic one, whatever the installed look and feel.
        return new PopupRootPane(this);
    }
}
