/*
 * At the end of a resize, restores the scroll pane's as-needed vertical scroll bar policy and
 * removes the PACK_ANIMATION_RUNNING client property by setting it to null.
 */
package veldaren.sidecar;

import java.awt.Window;

import javax.swing.JComponent;

class SidecarPackAnimation extends SidecarResizeAnimation {
   final SidecarWindow frame;

   SidecarPackAnimation( SidecarWindow frame, Window window ) {
      super( window );
      this.frame = frame;
   }

   @Override
   protected void onEnd() {
      this.frame.getContentPanel().getScrollPane().setVerticalScrollBarPolicy( 20 );
      JComponent contentPane = ( JComponent )this.frame.getContentPane();
      contentPane.putClientProperty( "PACK_ANIMATION_RUNNING", ( Object )null );
   }
}
