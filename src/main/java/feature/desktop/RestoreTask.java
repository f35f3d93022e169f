/*
 * Records the frame's location, then hides the host with updateVisibility(false). When
 * relocate-on-restore is on and the host is not MAXIMIZED_BOTH, it schedules FocusTask after a
 * delay of 500, passing that location.
 */
package feature.desktop;

import java.awt.Frame;
import java.awt.Point;

import jutils.Logger;

import obtator.jutils.thread.DelayedExecutor;

class RestoreTask implements Runnable {
   final DesktopHost frame;

   RestoreTask(DesktopHost frame) {
      this.frame = frame;
   }

   public void run() {
      boolean shortCircuit = FrameOwner.shortCircuit;
      // The location is read before updateVisibility runs, so FocusTask gets the position from
      // before that call.
      Point location = DesktopHost.frameOf(this.frame).getLocation();
      this.frame.updateVisibility(false);
      int value = Logger.isRelocateOnRestore() ? 1 : 0;
      // Stops when relocate-on-restore is off or the frame is MAXIMIZED_BOTH. Otherwise
      // FocusTask is scheduled with a delay of 500.
      if(!shortCircuit) {
         if(value == 0) {
            return;
         }

         value = this.frame.getExtendedState();
      }

      if(!shortCircuit) {
         if(value == Frame.MAXIMIZED_BOTH) {
            return;
         }

         value = 500;
      }

      DelayedExecutor.schedule(value, new FocusTask(this, location));
   }
}
