package feature.desktop;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Holds a layer offset for a frame, used to shift the frame when it is
 * placed on the desktop pane.
 */
abstract class DockLayout {

    private int layer;
    private final FrameOwner frame;

    /** Creates the default layout for a frame. */
    public static DockLayout create(FrameOwner frame) {
        // New frames always start floating at layer 0; withLayer turns them into a stacked layout.
        return new FloatingLayout(frame);
    }

    private int getLayer() { return layer; }
    private void setLayer(int layer) { this.layer = layer; }
    private FrameOwner getFrame() { return frame; }

    /**
     * Returns a layout using the given layer offset.
     *
     * @return the layout for the new layer offset
     */
    public abstract DockLayout withLayer(int layer);

    /**
     * @return the offset that applies at the frame's current position
     */
    public abstract int computeTop();

    /**
     * @return the offset to reserve for the frame
     */
    public abstract int computeSize();

    /**
     * Moves the frame up by its pending offset when needed.
     *
     * @param normalBounds frame bounds to compare against
     * @param frameLocation location subtracted from the bounds' y
     */
    public abstract void adjustBounds(Rectangle normalBounds, Point frameLocation);

    /**
     * The layer can change later, but the frame stays fixed for the layout's lifetime.
     */
    public DockLayout(FrameOwner frame, int layer) {
        this.frame = frame;
        this.layer = layer;
    }

    /**
     * These static accessors give subclasses access to the private fields.
     */
    static int layerOf(DockLayout layout) {
        return layout.getLayer();
    }

    static FrameOwner frameOf(DockLayout layout) {
        return layout.getFrame();
    }

    static void setLayerOf(DockLayout layout, int value) {
        layout.setLayer(value);
    }
}
