/*
 * Places a sidecar window beside an anchor rectangle. The anchor is the frame's bounds, or, for a
 * FrameOwner with an internal frame, that internal frame's bounds converted to screen coordinates.
 * getSideLocation picks LEFT or RIGHT from the room on the screen that holds the anchor's left
 * half. getAnchorPoint then computes the window's top-left corner on the chosen side and clamps it
 * to that screen. The gap between anchor and sidecar is 20 pixels without a pointer and 0 with
 * one.
 */
package veldaren.sidecar;

import feature.desktop.FrameOwner;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Sidecar window positioning strategy.
 */
public class SidecarPositioner implements SidecarLayout
{
    private static final int SCREEN_MARGIN = 10;
    private static final int POINTER_HEIGHT = 46;
    private static final int POINTER_INSET = 23;
    private static final int VERTICAL_OFFSET = 120;

    private final JFrame frame;
    private final SidecarDisplayMode displayMode;

    public SidecarPositioner(SidecarDisplayMode displayMode, JFrame frame)
    {
        this.displayMode = displayMode;
        this.frame = frame;
    }

    public SidecarPositioner(JFrame frame)
    {
        this(SidecarDisplayMode.getDefaultMode(frame), frame);
    }

    public SidecarSideLocation getSideLocation(SidecarWindow sidecar)
    {
        // Without a pointer the sidecar keeps a gap from the anchor.
        int gap = sidecar.getDisplayMode().displaySidecarPointer() ? 0 : 20;
        
        Rectangle modelBounds = getAnchorBounds();
        
        // Example: anchor x 500, sidecar width 300 and gap 20 give proposedLeft 180. On a screen
        // starting at x 0 that is beyond the 10-pixel margin, so the left side fits.
        int proposedLeft = modelBounds.x - sidecar.getWidth() - gap;

        // Find the screen that holds the left half of the anchor.
        Rectangle leftHalfBox = new Rectangle(modelBounds);
        // A one-pixel-high strip over the left half of the anchor's top edge is what getScreenAt
        // receives, so an anchor spanning two screens resolves by its left part.
        leftHalfBox.width = (modelBounds.width / 2);
        leftHalfBox.height = 1;

        Rectangle screen = trader.workspace.predefined.WorkspaceScreen.getInstance().getScreenAt(leftHalfBox).getBounds(); 
        int screenMinX = screen.x;
        int screenMaxX = screen.x + screen.width;

        // RIGHT is chosen only when the left placement would cross the screen's left margin.
        if (proposedLeft < screenMinX + SCREEN_MARGIN)
        {
            return SidecarSideLocation.RIGHT;
        }

        // If too close to the right edge, use the left side.
        int proposedRight = modelBounds.x + modelBounds.width + sidecar.getBounds().width + SCREEN_MARGIN;
        if (proposedRight > screenMaxX)
        {
            return SidecarSideLocation.LEFT;
        }

        // Default: place on left side.
        return SidecarSideLocation.LEFT;
    }
    
    /**
     * Returns the anchor bounds. If the frame is a FrameOwner with an internal frame, the internal frame's
     * screen bounds are used.
     * @return The bounds.
     */
    private Rectangle getAnchorBounds()
    {
        if (frame instanceof FrameOwner)
        {
            FrameOwner owner = (FrameOwner) frame;
            if (owner.hasInternalFrame())
            {
                // getBounds is relative to the internal frame's parent, so the location is
                // converted to screen coordinates through that parent. This keeps the result
                // comparable with frame.getBounds, which for a top-level JFrame is already in
                // screen coordinates.
                Rectangle bounds = owner.getInternalFrame().getBounds();
                Point location = owner.getInternalFrame().getLocation();
                SwingUtilities.convertPointToScreen(location, owner.getInternalFrame().getParent());
                bounds.setLocation(location);
                return bounds;
            }
        }
        return frame.getBounds();
    }

    public Point getAnchorPoint(SidecarWindow sidecar)
    {
        int gap = sidecar.getDisplayMode().displaySidecarPointer() ? 0 : 20;

        Point location = new Point();
        Rectangle modelBounds = getAnchorBounds();

        if (SidecarSideLocation.LEFT == sidecar.getSideLocation())
        {
            location.x = modelBounds.x - sidecar.getWidth() - gap;
        }
        else
        {
            location.x = modelBounds.x + modelBounds.width + gap;
        }
        // The top edge sits 30% down the anchor, minus 120 pixels. Example: anchor y 100 and
        // height 600 give 100 + 180 - 120 = 160.
        location.y = (int) (modelBounds.y + modelBounds.height * 0.3 - VERTICAL_OFFSET);

        // Clamp the position within the bounds of the screen that holds the anchor.
        Rectangle modelBoundsLeftHalf = new Rectangle(modelBounds);
        modelBoundsLeftHalf.width = (modelBounds.width / 2);
        modelBoundsLeftHalf.height = 1;

        Rectangle screen = trader.workspace.predefined.WorkspaceScreen.getInstance().getScreenAt(modelBoundsLeftHalf).getBounds(); 
        int screenMinX = screen.x;
        int screenMaxX = screen.x + screen.width;

        // x is kept at least 10 pixels inside both screen edges. If the sidecar is wider than the
        // screen minus both margins, the min is applied last and wins.
        location.x = Math.max(location.x, screenMinX + SCREEN_MARGIN);
        location.x = Math.min(location.x, screenMaxX - SCREEN_MARGIN - sidecar.getWidth());

        // y gets only lower bounds: at least 10 pixels below the top of the screen and below the
        // top of the anchor. Nothing limits the bottom edge.
        location.y = Math.max(location.y, screen.y + SCREEN_MARGIN);
        location.y = Math.max(location.y, modelBounds.y + SCREEN_MARGIN);

        return location;
    }

    public int getPreferredWidth()
    {
        return POINTER_HEIGHT;
    }

    public int getPreferredHeight()
    {
        return VERTICAL_OFFSET;
    }

    public int getGap()
    {
        // Pointer mode reports a 23-pixel inset; without a pointer the gap is 0 here, unlike the
        // 20-pixel spacing used in the placement methods.
        return getDisplayMode().displaySidecarPointer() ? POINTER_INSET : 0;
    }

    public SidecarDisplayMode getDisplayMode()
    {
        return displayMode;
    }
}
