/*
 * Default layout whose layer offset starts at zero; asking for a layer swaps it for a
 * StackedLayout, and adjustBounds leaves the frame where it is.
 */
package feature.desktop;

import java.awt.Point;
import java.awt.Rectangle;

class FloatingLayout extends DockLayout {

    @Override
    public int computeTop() {
        return DockLayout.layerOf(this);
    }

    @Override
    public int computeSize() {
        // Same stored layer as computeTop, which the constructor sets to zero.
        return DockLayout.layerOf(this);
    }

    public FloatingLayout(FrameOwner frame) {
        super(frame, 0);
    }

    @Override
    public DockLayout withLayer(int newLayer) {
        return new StackedLayout(DockLayout.frameOf(this), newLayer);
    }

    @Override
    public void adjustBounds(Rectangle normalBounds, Point frameLocation) {
    }

}
