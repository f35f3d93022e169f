/*
 * Animates the sidecar window's content pane from its current size to a target width and height by
 * changing its preferred size on each frame and revalidating the root pane. The targets should be
 * set before the task starts, because they default to zero, and onStart records the starting size.
 */
package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;

import jutils.thread.SwitchableTask;

public class SidecarResizeAnimation extends SwitchableTask {
   private int targetWidth;
   private int targetHeight;
   private int startWidth;
   private int startHeight;

   public void setTargetWidth( int targetWidth ) {
      this.targetWidth = targetWidth;
   }

   public void setTargetHeight( int targetHeight ) {
      this.targetHeight = targetHeight;
   }

   public int getTargetWidth() {
      return this.targetWidth;
   }

   public int getTargetHeight() {
      return this.targetHeight;
   }

   public SidecarResizeAnimation( Window window ) {
      super( window, 16, 25 );
   }

   @Override
   protected void onStart() {
      super.onStart();
      Container contentPane = ( ( SidecarWindow )this.getWindow() ).getContentPane();
      this.startWidth = contentPane.getSize().width;
      this.startHeight = contentPane.getSize().height;
      // Pinning the preferred size to the actual size makes the first frame interpolate from what
      // is on screen.
      contentPane.setPreferredSize( new Dimension( this.startWidth, this.startHeight ) );
   }

   @Override
   protected void onFrame( double progress ) {
      // Linear interpolation truncated to int: going from 200 to 300 wide, progress 0.5 gives 200
      // + 100 * 0.5 = 250.
      int width = ( int )( ( double )this.startWidth + ( double )( this.targetWidth - this.startWidth ) * progress );
      int height = ( int )( ( double )this.startHeight + ( double )( this.targetHeight - this.startHeight ) * progress );
      Container contentPane = ( ( SidecarWindow )this.getWindow() ).getContentPane();
      Dimension preferredSize = contentPane.getPreferredSize();
      // Frames that land on the current preferred size skip the relayout and repaint.
      if ( height == preferredSize.height && width == preferredSize.width ) {
         return;
      }

      contentPane.setPreferredSize( new Dimension( width, height ) );
      ( ( SidecarWindow )this.getWindow() ).getRootPane().revalidate();
      ( ( SidecarWindow )this.getWindow() ).getRootPane().validate();
      ( ( SidecarWindow )this.getWindow() ).getRootPane().repaint();
   }
}
