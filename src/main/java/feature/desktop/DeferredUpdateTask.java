/*
 * Calls FrameOwner.triggerHandleMove for its frame with false as the flag.
 */
package feature.desktop;

class DeferredUpdateTask implements Runnable {
   final FrameOwner frame;

   DeferredUpdateTask(FrameOwner frame) {
      this.frame = frame;
   }

   public void run() {
      FrameOwner.triggerHandleMove(this.frame, false);
   }
}
