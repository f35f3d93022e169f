/*
 * Binds a FrameOwner to a DesktopHost2 and a SnapType. It exposes the frame's bounds, extended
 * state, layer state and docking through static methods that take the helper, because the instance
 * methods are private. Instances are created through the constructor that takes SnapAccess.
 */
package feature.desktop;

import java.awt.Rectangle;

import jclient.MainWindow;

import belvalio.InternalFrameConfiguration;

import obtator.desktop.SnapType;

final class SnapHelper {
   final DesktopHost2 host;
   private final SnapType snapType;
   private final FrameOwner frame;

   private SnapType getSnapType() {
      return this.snapType;
   }

   private void setExtendedState(int state) {
      this.frame.setExtendedState(state);
   }

   private DockLayout getLayerState() {
      return this.frame.getLayerState();
   }

   private FrameOwner getFrame() {
      return this.frame;
   }

   private boolean isMainWindow() {
      return this.frame instanceof MainWindow;
   }

   private void dock() {
      // dock receives the result of shouldDock. For example, a SET_VISIBLE snap whose
      // configuration is docked gives dock(true), and any other snap type gives dock(false).
      this.frame.dock(this.shouldDock());
   }

   private void setBounds(Rectangle bounds) {
      this.frame.setBounds(bounds);
   }

   private Rectangle getNormalBounds() {
      return this.frame.getNormalBounds();
   }

   /**
    * Returns true only for a SET_VISIBLE snap when the host has a configuration for this frame and
    * that configuration is docked. A null configuration gives false.
    */
   private boolean shouldDock() {
      boolean shortCircuit = FrameOwner.shortCircuit;
      if(!shortCircuit) {
         if(this.snapType != SnapType.SET_VISIBLE) {
            return false;
         }
      }

      // The configuration is looked up on each call, so the host's current entry for this frame
      // decides.
      InternalFrameConfiguration configuration = this.host.getConfiguration(this.frame);
      if(!shortCircuit) {
         if(configuration == null) {
            return false;
         }
      }

      return configuration.isDocked();
   }

   private SnapHelper(DesktopHost2 host, FrameOwner frame, SnapType snapType) {
      this.host = host;
      this.frame = frame;
      this.snapType = snapType;
   }

   SnapHelper(DesktopHost2 host, FrameOwner frame, SnapType snapType, SnapAccess access) {
      this(host, frame, snapType);
   }

   static FrameOwner frameOf(SnapHelper helper) {
      return helper.frame;
   }

   static Rectangle normalBoundsOf(SnapHelper helper) {
      return helper.getNormalBounds();
   }

   static void setBoundsOf(SnapHelper helper, Rectangle bounds) {
      helper.setBounds(bounds);
   }

   static SnapType snapTypeOf(SnapHelper helper) {
      return helper.getSnapType();
   }

   static boolean isMainWindowOf(SnapHelper helper) {
      return helper.isMainWindow();
   }

   static DockLayout layerStateOf(SnapHelper helper) {
      return helper.getLayerState();
   }

   static FrameOwner ownerOf(SnapHelper helper) {
      return helper.getFrame();
   }

   static void setExtendedStateOf(SnapHelper helper, int state) {
      helper.setExtendedState(state);
   }

   static void dockOf(SnapHelper helper) {
      helper.dock();
   }
}
