package feature.desktop;

import belvalio.WindowsSettings;

import java.awt.Window;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;

/**
 * The main frame that holds the docked and floating windows of the desktop. It keeps its
 * layout in step with the windows added to it, and remembers its bounds in normal state.
 */
public class DesktopHost extends JFrame {

   private final ComponentListener childListener = new ChildListener(this);
   private boolean updating;
   private boolean active;
   private boolean frameActive;
   private Rectangle normalBounds;

   public DesktopHost() {
   }

   public DesktopHost(String title) {
      super(title);
   }

   public static ComponentListener childListenerOf(DesktopHost host) {
      return host.childListener;
   }

   public static void setUpdating(DesktopHost host, boolean updating) {
      host.updating = updating;
   }

   public static void setActiveState(DesktopHost host, boolean active) {
      host.active = active;
      host.updating = false;
   }

   /**
    * Keeps the normal bounds when the frame leaves the normal state and lays the windows out
    * again for the new size.
    */
   public static void onWindowState(DesktopHost host, WindowEvent event) {
      if ((event.getOldState() & Frame.MAXIMIZED_BOTH) == 0 && (event.getNewState() & Frame.MAXIMIZED_BOTH) != 0) {
         saveBoundsOf(host);
      }
      host.relayout();
   }

   /**
    * Remembers the bounds of the frame while it is in normal state.
    */
   public static void saveBoundsOf(DesktopHost host) {
      if (host.getExtendedState() == Frame.NORMAL && host.isShowing()) {
         host.normalBounds = host.getBounds();
      }
   }

   public void onChildrenChanged() {
      relayout();
   }

   public void relayout() {
      if (updating) {
         return;
      }
      JLayeredPane pane = getLayeredPane();
      pane.revalidate();
      pane.repaint();
   }

   /**
    * Lays out again and keeps the content's origin at the given point.
    */
   public void relayoutAt(int x, int y) {
      Component content = getContentPane();
      content.setLocation(x, y);
      relayout();
   }

   public void applyExtendedState(int state, boolean keepBounds) {
      if (keepBounds) {
         saveBoundsOf(this);
      }
      setExtendedState(state);
   }

   /**
    * A window event of this frame as seen by the window that is active inside it.
    */
   public WindowEvent translateEvent(WindowEvent event) {
      Component focused = getFocusOwner();
      if (focused == null || event.getWindow() != this) {
         return event;
      }
      return new WindowEvent(this, event.getID(), event.getOppositeWindow(), event.getOldState(), event.getNewState());
   }

   public void setFrameActive(boolean frameActive) {
      this.frameActive = frameActive;
   }

   public void updateVisibility(boolean visible) {
      getContentPane().setVisible(visible);
   }

   static final class ChildListener extends ComponentAdapter {
      final DesktopHost host;

      ChildListener(DesktopHost host) {
         this.host = host;
      }

      @Override
      public void componentMoved(ComponentEvent e) {
         host.relayout();
      }

      @Override
      public void componentResized(ComponentEvent e) {
         host.relayout();
      }
   }

   public WindowsSettings getConfigurationStore() {
      return null;
   }

   public static DragFriendlyInternalFrame getActiveFrame(DesktopHost p0) {
      return null;
   }

   public static DesktopHost2 stateTrackerOf(DesktopHost p0) {
      return null;
   }

   public DesktopHost2 getContext() {
      return null;
   }

   public static DragFriendlyInternalFrame frameOf(DesktopHost p0) {
      return null;
   }

   public Window getMainWindow() {
      return null;
   }

   public static DesktopHost2 controllerOf(DesktopHost p0) {
      return null;
   }
}
