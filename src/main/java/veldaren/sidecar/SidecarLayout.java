/*
 * Declares how a sidecar is placed: the side and anchor point it uses, its preferred size, gap and
 * display mode.
 */
package veldaren.sidecar;

import java.awt.Point;

public interface SidecarLayout extends SidecarPlacement {
   SidecarSideLocation getSideLocation( SidecarWindow sidecar );

   Point getAnchorPoint( SidecarWindow sidecar );

   int getPreferredWidth();

   int getPreferredHeight();

   int getGap();

   SidecarDisplayMode getDisplayMode();
}
