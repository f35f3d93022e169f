/*
 * Calls apply(true, flag) on the controller that DesktopHost.controllerOf returns for its host.
 */
package feature.desktop;

class ToggleTask implements Runnable {
   final DesktopHost frame;
   final boolean flag;

   ToggleTask(DesktopHost frame, boolean flag) {
      this.frame = frame;
      this.flag = flag;
   }

   public void run() {
      DesktopHost.controllerOf(this.frame).apply(true, this.flag);
   }
}
