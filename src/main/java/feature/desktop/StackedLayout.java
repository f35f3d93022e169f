/*
 * Layout that keeps the offset it was built with as a base, while withLayer changes the live
 * offset in place and returns the same object. computeTop and computeSize compare the internal
 * frame with its siblings on the workspace pane, and adjustBounds spends the live offset by moving
 * the frame up.
 */
package feature.desktop;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import veldaren.plaf.BladeFrame;
import veldaren.plaf.BladeRootPaneUI;

class StackedLayout extends DockLayout {

    private final int baseLayer;
    private final int margin;

    /**
     * Creates a new stacked layout for the given frame.
     *
     * @param frame owner frame
     * @param layer initial layer offset
     */
    public StackedLayout(FrameOwner frame, int layer) {
        super(frame, layer);
        // BladeFrame frames get the root pane border size as margin, or 1 while flowGuard is set;
        // other frames get 0.
        int adjust = (frame instanceof BladeFrame) ? 1 : 0;
        if (!FrameOwner.flowGuard) {
            adjust = adjust != 0 ? ((BladeRootPaneUI) frame.getRootPane().getUI()).getBorderSize() : 0;
        }
        this.margin = adjust;
        this.baseLayer = layer;
    }

    @Override
    public DockLayout withLayer(int newLayer) {
        DockLayout.setLayerOf(this, newLayer);
        return this;
    }

    @Override
    public int computeTop() {
        int layerTop = baseLayer;

        DragFriendlyInternalFrame internalFrame = DockLayout.frameOf(this).getInternalFrame();
        Rectangle bounds = internalFrame.getBounds();
        Component[] components = DockLayout.frameOf(this).getWorkspace().getPane().getComponents();
        // The live offset applies once any other pane component starts at or above the internal
        // frame's top; otherwise the base offset is returned.
        for (Component comp : components) {
            if (comp != internalFrame) {
                Rectangle compBounds = comp.getBounds();
                if (compBounds.y <= bounds.y) {
                    layerTop = DockLayout.layerOf(this);
                    break;
                }
            }
        }
        return layerTop;
    }

    @Override
    public int computeSize() {
        int topValue = computeTop();
        // Example: margin 2 and top 5 give 4, while top 4 gives the base offset.
        return (topValue > (2 * margin)) ? (margin * 2) : baseLayer;
    }

    @Override
    public void adjustBounds(Rectangle normalBounds, Point frameLocation) {
        Rectangle bounds = DockLayout.frameOf(this).getBounds();
        // Only a frame lying below normalBounds.y minus frameLocation.y with a positive offset
        // grows upward by it; the offset is then zeroed and the internal frame follows.
        boolean shouldAdjust = bounds.y > (normalBounds.y - frameLocation.y);
        if (shouldAdjust && DockLayout.layerOf(this) > 0) {
            bounds.height += DockLayout.layerOf(this);
            bounds.y -= DockLayout.layerOf(this);
            DockLayout.setLayerOf(this, 0);
            DockLayout.frameOf(this).setBounds(bounds);
            boolean hasFrame = DockLayout.frameOf(this).hasInternalFrame();
            if (hasFrame) {
                DockLayout.frameOf(this).getInternalFrame().setBounds(DockLayout.frameOf(this).getLocalBounds());
            }
        }
    }
}
