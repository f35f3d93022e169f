package feature.desktop;

import java.awt.Frame;
import java.awt.Point;

class FocusTask implements Runnable {
   final Point location;
   final RestoreTask owner;

   FocusTask(RestoreTask owner, Point location) {
      this.owner = owner;
      this.location = location;
   }

   /**
    * Does nothing while the frame is MAXIMIZED_BOTH. Otherwise the saved location is restored
    * only when restore-bounds is on, and focus is then requested.
    */
   public void run() {
      int value = this.owner.frame.getExtendedState();
      if(!FrameOwner.shortCircuit) {
         if(value == Frame.MAXIMIZED_BOTH) {
            return;
         }

         value = this.owner.frame.getContext().getSettings().getLayoutSettings().isRestoreBounds() ? 1 : 0;
      }

      if(value != 0) {
         this.owner.frame.setLocation(this.location);
      }

      DesktopHost host = this.owner.frame;
      host.requestFocus();
   }
}
