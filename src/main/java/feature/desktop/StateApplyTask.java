/*
 * Applies extended states to the host of a DesktopHost2. When maximized is set, it applies
 * MAXIMIZED_BOTH and then MAXIMIZED_BOTH together with ICONIFIED. Otherwise it applies ICONIFIED
 * alone.
 */
package feature.desktop;

import java.awt.Frame;

class StateApplyTask implements Runnable {
   final boolean maximized;
   final DesktopHost2 owner;

   StateApplyTask(DesktopHost2 owner, boolean maximized) {
      this.owner = owner;
      this.maximized = maximized;
   }

   public void run() {
      boolean shortCircuit = FrameOwner.shortCircuit;
      // MAXIMIZED_BOTH is applied first, only when maximized is true.
      if(!shortCircuit && this.maximized) {
         DesktopHost2.hostOf(this.owner).applyExtendedState(Frame.MAXIMIZED_BOTH, true);
      }

      DesktopHost host = DesktopHost2.hostOf(this.owner);
      int state = this.maximized ? 1 : 0;
      if(!shortCircuit) {
         // For example, maximized true gives MAXIMIZED_BOTH | ICONIFIED = 6 | 1 = 7, and false
         // gives ICONIFIED = 1.
         state = state != 0 ? Frame.MAXIMIZED_BOTH | Frame.ICONIFIED : Frame.ICONIFIED;
      }

      host.applyExtendedState(state, true);
   }
}
