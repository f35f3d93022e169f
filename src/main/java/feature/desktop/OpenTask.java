/*
 * Turns FrameOwner tracking on for the frame of its FrameWindowListener.
 */
package feature.desktop;

class OpenTask implements Runnable {
   final FrameWindowListener owner;

   OpenTask(FrameWindowListener owner) {
      this.owner = owner;
   }

   public void run() {
      FrameOwner.updateTracking(this.owner.frame, true);
   }
}
