/*
 * Green outline highlighter that keeps the preview's bounds in summary-pane coordinates and asks
 * the host to lay its frames out again whenever the snapper accepts the new bounds, or accepts
 * null when the preview is hidden.
 */
package feature.desktop;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import veldaren.plaf.OutlineHighlighter;

final class DockPreview extends OutlineHighlighter {

    private Rectangle bounds = new Rectangle();
    final DesktopController owner;

    private DockPreview(DesktopController owner) {
        super(Color.green, 5);
        this.owner = owner;
    }

    private Rectangle getTrackedBounds() {
        return bounds;
    }

    @Override
    public void onBoundsChanged(Rectangle newBounds) {
        // getLocation returns a copy, so only that point is converted and newBounds stays in
        // screen space for canSnap and the superclass.
        Point p = newBounds.getLocation();
        SwingUtilities.convertPointFromScreen(p, DesktopController.summaryOf(owner));
        bounds.setBounds(p.x, p.y, newBounds.width, newBounds.height);
        if (DesktopController.summaryOf(owner).getHost().getSnapper().canSnap(newBounds)) {
            DesktopController.summaryOf(owner).getHost().relayoutFrames();
        }
        super.onBoundsChanged(newBounds);
    }

    @Override
    public void setEnabledState(boolean visible) {
        // Setting the current state again returns early, so one change never triggers two
        // relayouts.
        if (this.isEnabledState() == visible) {
            return;
        }
        super.setEnabledState(visible);
        // only hiding the preview may require the frames to be laid out again
        if (visible) {
            return;
        }
        if (DesktopController.summaryOf(this.owner).getHost().getSnapper().canSnap(null)) {
            DesktopController.summaryOf(this.owner).getHost().relayoutFrames();
        }
    }

    static Rectangle boundsOf(DockPreview preview) {
        return preview.getTrackedBounds();
    }

}
