/*
 * Compares a frame's current bounds with its saved bounds, then stores the current bounds as the
 * new saved bounds. When they differ and SnapGeometry.isNear, called with 12, accepts them against
 * the desktop host's bounds, it marks the client layout as changed. If restore-bounds is also on,
 * it queues BoundsApplyTask to set the same bounds again on the Swing event thread.
 */
package feature.desktop;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import veldaren.plaf.SnapGeometry;

class BoundsCheckTask implements Runnable {
   final FrameOwner frame;

   BoundsCheckTask(FrameOwner frame) {
      this.frame = frame;
   }

   public void run() {
      Rectangle bounds = this.frame.getBounds();
      if(!FrameOwner.shortCircuit) {
         if(!FrameOwner.boundsNearOf(this.frame, bounds, FrameOwner.getSavedBounds(this.frame))) {
            DesktopHost host = this.frame.getWorkspace().getHost();
            if(SnapGeometry.isNear(12, host.getBounds(), new Rectangle(bounds), false, false, false, false)) {
               ClientApplication.getInstance().getLayoutTracker().markChanged();
               if(FrameOwner.currentContext().getSettings().getLayoutSettings().isRestoreBounds()) {
                  SwingUtilities.invokeLater(new BoundsApplyTask(this, bounds));
               }
            }
         }
      }

      // The bounds are saved on every run, even when nothing changed, so the next comparison is
      // made against them.
      FrameOwner.setSavedBounds(this.frame, bounds);
   }
}
