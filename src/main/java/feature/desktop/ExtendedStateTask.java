package feature.desktop;

import java.awt.Frame;
import java.awt.Rectangle;

class ExtendedStateTask implements Runnable {
   final DesktopHost frame;
   final Rectangle bounds;
   final int resizeType;
   final int extendedState;

   ExtendedStateTask(DesktopHost frame, int resizeType, int extendedState, Rectangle bounds) {
      this.frame = frame;
      this.resizeType = resizeType;
      this.extendedState = extendedState;
      this.bounds = bounds;
   }

   /**
    * The state tracker is refreshed every time. The bounds are applied again only when resizeType
    * is 0 and the state is MAXIMIZED_BOTH.
    */
   public void run() {
      DesktopHost.stateTrackerOf(this.frame).refresh();
      int value = this.resizeType;
      if(!FrameOwner.shortCircuit) {
         if(value != 0) {
            return;
         }

         value = this.extendedState;
      }

      if(value == Frame.MAXIMIZED_BOTH) {
         this.frame.setBounds(this.bounds);
      }

   }
}
