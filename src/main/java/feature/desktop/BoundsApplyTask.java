/*
 * Sets the frame of the owning BoundsCheckTask to the bounds that were captured when that task
 * queued this one.
 */
package feature.desktop;

import java.awt.Rectangle;

class BoundsApplyTask implements Runnable {
   final Rectangle bounds;
   final BoundsCheckTask owner;

   BoundsApplyTask(BoundsCheckTask owner, Rectangle bounds) {
      this.owner = owner;
      this.bounds = bounds;
   }

   public void run() {
      this.owner.frame.setBounds(this.bounds);
   }
}
