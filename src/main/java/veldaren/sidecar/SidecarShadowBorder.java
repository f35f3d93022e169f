/*
 * Draws a colored frame around a window out of four thin popup windows, one per edge, each cut
 * from the stored bounds at the given thickness. Callers set the bounds, color and visibility;
 * layout, color and visibility changes are all skipped while the animator flag is true, and
 * destroy sets that flag before hiding, zeroing and disposing the four windows.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;

import jutils.thread.StateFlag;

import obtator.trader.common.FocusAware;

public class SidecarShadowBorder implements FocusAware {
   private static final Color DEFAULT_COLOR = Color.WHITE;
   private static final int DEFAULT_THICKNESS = 3;
   private static final String SHADOW_KEY = "Window.shadow";
   /**
    * Read by isAnimating and set by destroy; while true, layout, color and visibility changes are
    * skipped.
    */
   private final StateFlag animator = new StateFlag( false );
   private final SidecarPopupWindow topWindow;
   private final SidecarPopupWindow bottomWindow;
   private final SidecarPopupWindow rightWindow;
   private final SidecarPopupWindow leftWindow;
   /**
    * Last bounds given to setShadowBounds, kept so repeated identical calls can be skipped.
    */
   private final Rectangle bounds = new Rectangle();
   private int thickness;

   public boolean isAnimating() {
      return this.animator.get();
   }

   public SidecarShadowBorder( Window window ) {
      this( window, DEFAULT_COLOR, 3 );
   }

   public SidecarShadowBorder( Window window, Color color, int thickness ) {
      this.topWindow = new SidecarPopupWindow( this, window );
      this.bottomWindow = new SidecarPopupWindow( this, window );
      this.leftWindow = new SidecarPopupWindow( this, window );
      this.rightWindow = new SidecarPopupWindow( this, window );
      // The color is applied before the thickness is stored; setShadowColor does not read the
      // thickness.
      this.setShadowColor( color );
      this.thickness = thickness;
   }

   public void setShadowBounds( Rectangle rectangle ) {
      this.setShadowBounds( rectangle.x, rectangle.y, rectangle.width, rectangle.height );
   }

   public void setShadowBounds( int x, int y, int width, int height ) {
      Rectangle current = this.bounds;
      // An identical rectangle leaves the edge windows untouched.
      if ( current.x == x && current.y == y && current.width == width && current.height == height ) {
         return;
      }

      current.setBounds( x, y, width, height );
      this.layoutWindows();
   }

   private void layoutWindows() {
      if ( this.isAnimating() ) {
         return;
      }

      // Each edge is a strip of the given thickness inside the bounds: for bounds (100, 50, 200,
      // 80) and thickness 3 the bottom strip starts at y = 50 + 80 - 3 = 127 and the right strip
      // at x = 100 + 200 - 3 = 297, so the strips overlap at the corners.
      this.topWindow.setBounds( this.bounds.x, this.bounds.y, this.bounds.width, this.thickness );
      this.bottomWindow.setBounds( this.bounds.x, this.bounds.y + this.bounds.height - this.thickness, this.bounds.width, this.thickness );
      this.leftWindow.setBounds( this.bounds.x, this.bounds.y, this.thickness, this.bounds.height );
      this.rightWindow.setBounds( this.bounds.x + this.bounds.width - this.thickness, this.bounds.y, this.thickness, this.bounds.height );
   }

   public void setShadowColor( Color color ) {
      if ( this.isAnimating() ) {
         return;
      }

      this.topWindow.getContentPane().setBackground( color );
      this.bottomWindow.getContentPane().setBackground( color );
      this.leftWindow.getContentPane().setBackground( color );
      this.rightWindow.getContentPane().setBackground( color );
      this.topWindow.getContentPane().repaint();
      this.bottomWindow.getContentPane().repaint();
      this.leftWindow.getContentPane().repaint();
      this.rightWindow.getContentPane().repaint();
   }

   public void setShadowVisible( boolean visible ) {
      if ( this.isAnimating() ) {
         return;
      }

      // Only the top window's state is checked, since all four are shown and hidden together here.
      if ( this.topWindow.isVisible() != visible ) {
         this.topWindow.setVisible( visible );
         this.bottomWindow.setVisible( visible );
         this.leftWindow.setVisible( visible );
         this.rightWindow.setVisible( visible );
      }

   }

   public boolean isShadowVisible() {
      // Reports hidden while the animator flag is set, whatever the windows' own state.
      if ( this.isAnimating() ) {
         return false;
      }

      return this.topWindow.isVisible();
   }

   public void destroy() {
      if ( !this.animator.set( true ) ) {
         return;
      }

      this.setShadowVisible( false );
      this.topWindow.setBounds( 0, 0, 0, 0 );
      this.topWindow.dispose();
      this.bottomWindow.setBounds( 0, 0, 0, 0 );
      this.bottomWindow.dispose();
      this.leftWindow.setBounds( 0, 0, 0, 0 );
      this.leftWindow.dispose();
      this.rightWindow.setBounds( 0, 0, 0, 0 );
      this.rightWindow.dispose();
   }
}
