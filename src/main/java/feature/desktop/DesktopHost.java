package feature.desktop;

import java.awt.Window;

import java.awt.Point;

import belvalio.WindowsSettings;

import java.awt.Container;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;

import jclient.ClientApplication;
import jclient.Session;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;


/**
 * The main frame that holds the docked and floating windows of the desktop. It keeps its
 * layout in step with the windows added to it, and remembers its bounds in normal state.
 * Windows of other kinds are tested against it, so it is an interface; Frame is the main
 * window that plays it in desktop mode.
 */
public interface DesktopHost {

   JLayeredPane getLayeredPane();

   JRootPane getRootPane();

   Container getContentPane();

   Rectangle getBounds();

   int getExtendedState();

   void setExtendedState(int state);

   boolean isShowing();

   Component getFocusOwner();

   Session getContext();

   static ComponentListener childListenerOf(DesktopHost host) {
      return new ChildListener(host);
   }

   static void setUpdating(DesktopHost host, boolean updating) {
      if (host instanceof Frame) {
         ((Frame) host).updating = updating;
      }
   }

   static void setActiveState(DesktopHost host, boolean active) {
      if (host instanceof Frame) {
         ((Frame) host).active = active;
         ((Frame) host).updating = false;
      }
   }

   /**
    * Keeps the normal bounds when the frame leaves the normal state and lays the windows out
    * again for the new size.
    */
   static void onWindowState(DesktopHost host, WindowEvent event) {
      if ((event.getOldState() & java.awt.Frame.MAXIMIZED_BOTH) == 0 && (event.getNewState() & java.awt.Frame.MAXIMIZED_BOTH) != 0) {
         saveBoundsOf(host, event.getOldState());
      }
      host.relayout();
   }

   /**
    * Remembers the bounds of the frame while it is in normal state.
    */
   static void saveBoundsOf(DesktopHost host) {
      saveBoundsOf(host, host.getExtendedState());
   }

   /**
    * Remembers the bounds of the frame if the given state is the normal one.
    */
   static void saveBoundsOf(DesktopHost host, int state) {
      if (host instanceof Frame && state == java.awt.Frame.NORMAL && host.isShowing()) {
         ((Frame) host).normalBounds = host.getBounds();
      }
   }

   default void onChildrenChanged() {
      relayout();
   }

   default void relayout() {
      if (this instanceof Frame && ((Frame) this).updating) {
         return;
      }
      JLayeredPane pane = getLayeredPane();
      pane.revalidate();
      pane.repaint();
   }

   /**
    * Lays out again and keeps the content's origin at the given point.
    */
   default void relayoutAt(int x, int y) {
      Component content = getContentPane();
      content.setLocation(x, y);
      relayout();
   }

   default void applyExtendedState(int state, boolean keepBounds) {
      if (keepBounds) {
         saveBoundsOf(this);
      }
      setExtendedState(state);
   }

   /**
    * A window event of this frame as seen by the window that is active inside it.
    */
   default WindowEvent translateEvent(WindowEvent event) {
      Component focused = getFocusOwner();
      if (focused == null || event.getWindow() != this) {
         return event;
      }
      return new WindowEvent(event.getWindow(), event.getID(), event.getOppositeWindow(), event.getOldState(), event.getNewState());
   }

   default void setFrameActive(boolean frameActive) {
      if (this instanceof Frame) {
         ((Frame) this).frameActive = frameActive;
      }
   }

   default void updateVisibility(boolean visible) {
      getContentPane().setVisible(visible);
   }

   default WindowsSettings getConfigurationStore() {
      ClientApplication app = ClientApplication.current();
      return app == null || app.getSettings() == null ? Frame.UNSAVED : app.getSettings().getLayoutSettings();
   }

   static DragFriendlyInternalFrame getActiveFrame(DesktopHost host) {
      Component c = host.getFocusOwner();
      while (c != null && !(c instanceof DragFriendlyInternalFrame)) {
         c = c.getParent();
      }
      return (DragFriendlyInternalFrame) c;
   }

   static DesktopHost2 stateTrackerOf(DesktopHost host) {
      return new DesktopHost2(host);
   }

   static DragFriendlyInternalFrame frameOf(DesktopHost host) {
      return getActiveFrame(host);
   }

   static DesktopHost2 controllerOf(DesktopHost host) {
      return new DesktopHost2(host);
   }

   final class ChildListener extends ComponentAdapter {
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

   /**
    * The main window in desktop mode: the frames of the program dock inside it.
    */
   abstract class Frame extends javax.swing.JFrame implements DesktopHost, obtator.jclient.ClientFrame {
      /** The layouts of a desktop without settings (before the login): kept for the session only. */
      static final WindowsSettings UNSAVED = new WindowsSettings();
      boolean updating;
      boolean active;
      boolean frameActive;
      Rectangle normalBounds;
      boolean pendingShow;

      /** The frame stands for its put-off showing; null when none is pending. */
      public Frame getPendingTask() {
         return pendingShow ? this : null;
      }

      public void setPendingShow(boolean pending) {
         pendingShow = pending;
      }

      /** Shows the frame whose showing was put off. */
      public void finish() {
         if (pendingShow) {
            pendingShow = false;
            setVisible(true);
         }
      }
   }

    default void setBounds(Rectangle bounds) {
    }

    default void setLocation(Point location) {
    }

    default void requestFocus() {
    }

    default DesktopHost getSettings() {
        return null;
    }

    default DesktopHost getLayoutSettings() {
        return null;
    }

    default boolean isRestoreBounds() {
        return false;
    }

    /** The desktop's main frame: the host itself when it is one. */
    default Frame getMainWindow() {
        return this instanceof Frame ? (Frame) this : null;
    }
}
