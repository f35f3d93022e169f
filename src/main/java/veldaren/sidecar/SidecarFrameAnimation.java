/*
 * Extends the opacity fade so the sidecar frame is shown before fading and takes its final
 * visibility from the fade direction.
 */
package veldaren.sidecar;

import java.awt.Window;

class SidecarFrameAnimation extends SidecarOpacityFade {
   final SidecarWindow frame;

   SidecarFrameAnimation( SidecarWindow frame, Window window ) {
      super( window );
      this.frame = frame;
   }

   @Override
   protected void onEnd() {
      super.onEnd();
      this.frame.setVisibleDirect( this.isFadeIn() );
      // A pending dismiss turns the finished fade into disposal of the frame.
      if ( !SidecarWindow.isDismissPending( this.frame ) ) {
         return;
      }

      this.frame.dispose();
   }

   @Override
   protected void onStart() {
      super.onStart();
      if ( this.frame.isVisible() ) {
         return;
      }

      this.frame.setVisibleDirect( true );
   }
}
