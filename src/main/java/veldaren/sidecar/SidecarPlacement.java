package veldaren.sidecar;

import java.awt.Point;

/**
 * Where a sidecar window goes beside its tab: the side, the location, the size and the gap its
 * pointer takes.
 */
public interface SidecarPlacement {
    SidecarSideLocation getSideLocation(SidecarWindow sidecar);

    Point getAnchorPoint(SidecarWindow sidecar);

    int getPreferredWidth();

    int getPreferredHeight();

    int getGap();

    SidecarDisplayMode getDisplayMode();

    default SidecarSideLocation computeSideLocation(SidecarWindow sidecar) {
        return getSideLocation(sidecar);
    }

    default Point computeLocation(SidecarWindow sidecar) {
        return getAnchorPoint(sidecar);
    }

    /**
     * The width the pointer takes from the window's content.
     */
    default int getHorizontalInset() {
        return getGap();
    }
}
