/*
 * When run, turns the Colors cache on first and then calls Colors.flushTimer.
 */
package feature.desktop;

import trader.common.Colors;

class DesktopResetTask implements Runnable {
   final FrameLayer layer;

   DesktopResetTask(FrameLayer layer) {
      this.layer = layer;
   }

   public void run() {
      Colors.setCacheEnabled(true);
      Colors.flushTimer();
   }
}
