/*
 * Reacts to the tracked component moving or resizing, both handled the same way.
 */
package veldaren.sidecar;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import jutils.Logger;

class SidecarBoundsListener extends ComponentAdapter {
   final SidecarController sidecar;

   SidecarBoundsListener( SidecarController sidecar ) {
      this.sidecar = sidecar;
   }

   @Override
   public void componentResized( ComponentEvent event ) {
      this.componentMoved( event );
   }

   @Override
   public void componentMoved( ComponentEvent event ) {
      // When the sidecar window exists and is showing, a change in the tab's bounds is saved and
      // the sidecar hidden, while unchanged bounds do nothing; with no window or a hidden one,
      // activation is marked pending and the activation timer started.
      if ( SidecarController.getWindow( this.sidecar ) != null && SidecarController.getWindow( this.sidecar ).isVisible() ) {
         Rectangle bounds = SidecarController.getSavedBounds( this.sidecar );
         if ( Logger.isEqual( bounds, SidecarController.getTab( this.sidecar ).getBounds() ) ) {
            return;
         }

         SidecarController.setSavedBounds( this.sidecar, SidecarController.getTab( this.sidecar ).getBounds() );
         this.sidecar.hide();
      } else {
         SidecarController.setActivationPending( this.sidecar, true );
         SidecarController.getActivationTimer( this.sidecar ).start();
      }
   }
}
