/*
 * Detaches the sidecar through SidecarController.detach once its window reports closed, an event
 * Swing fires after the window is disposed.
 */
package veldaren.sidecar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SidecarCloseListener extends WindowAdapter {
   final SidecarController sidecar;

   SidecarCloseListener( SidecarController sidecar ) {
      this.sidecar = sidecar;
   }

   @Override
   public void windowClosed( WindowEvent event ) {
      SidecarController.detach( this.sidecar );
   }
}
