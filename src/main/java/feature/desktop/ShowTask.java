/*
 * Marks its frame as moving by calling FrameOwner.setMoving with true.
 */
package feature.desktop;

class ShowTask implements Runnable {
   final FrameOwner frame;

   ShowTask(FrameOwner frame) {
      this.frame = frame;
   }

   public void run() {
      FrameOwner.setMoving(this.frame, true);
   }
}
