package feature.desktop;

/**
 * Applies an iconified extended state to the host. A maximized window keeps its maximized bits.
 */
class StateApplyTask implements Runnable {
   final boolean maximized;
   final DesktopHost2 owner;

   StateApplyTask(DesktopHost2 owner, boolean maximized) {
      this.owner = owner;
      this.maximized = maximized;
   }

   public void run() {
      boolean shortCircuit = FrameOwner.shortCircuit;
      // MAXIMIZED_BOTH (6) is applied first, only when maximized is true.
      if(!shortCircuit && this.maximized) {
         DesktopHost2.hostOf(this.owner).applyExtendedState(6, true);
      }

      DesktopHost host = DesktopHost2.hostOf(this.owner);
      int state = this.maximized ? 1 : 0;
      if(!shortCircuit) {
         // 7 = maximized and iconified, 1 = iconified
         state = state != 0 ? 7 : 1;
      }

      host.applyExtendedState(state, true);
   }
}
