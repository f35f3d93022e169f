/*
 * Asks the focus tracker of the frame's workspace layer to refocus. Unless FrameOwner.shortCircuit
 * is set, it returns without doing anything when the workspace is null or inactive, or when the
 * workspace has no frame layer. Each check reads the workspace from the frame again.
 */
package feature.desktop;

class ActivateTask implements Runnable {
   final FrameOwner frame;

   ActivateTask(FrameOwner frame) {
      this.frame = frame;
   }

   public void run() {
      boolean shortCircuit = FrameOwner.shortCircuit;
      Workspace workspace = this.frame.getWorkspace();
      if(!shortCircuit) {
         if(workspace == null) {
            return;
         }

         workspace = this.frame.getWorkspace();
      }

      if(!shortCircuit) {
         if(!workspace.isActive()) {
            return;
         }

         workspace = this.frame.getWorkspace();
      }

      FrameLayer layer = workspace.getFrameLayer();
      if(!shortCircuit) {
         if(layer == null) {
            return;
         }

         layer = this.frame.getWorkspace().getFrameLayer();
      }

      layer.getFocusTracker().refocus();
   }
}
