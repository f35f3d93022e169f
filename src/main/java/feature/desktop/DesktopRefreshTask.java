/*
 * Calls refresh on the FrameLayer it was built with.
 */
package feature.desktop;

class DesktopRefreshTask implements Runnable {
   final FrameLayer layer;

   DesktopRefreshTask(FrameLayer layer) {
      this.layer = layer;
   }

   public void run() {
      this.layer.refresh();
   }
}
