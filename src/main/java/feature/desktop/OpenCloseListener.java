/*
 * Listens to one window. On open, it runs the given task unless visibleFlag is set. On close, it
 * finishes any pending task of the host's main window and then removes itself from the watched
 * window.
 */
package feature.desktop;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclient.MainWindow;

class OpenCloseListener extends WindowAdapter {
   final boolean visibleFlag;
   final DesktopHost2 owner;
   final Runnable onOpen;
   final Window window;

   OpenCloseListener(DesktopHost2 owner, boolean visibleFlag, Runnable onOpen, Window window) {
      this.owner = owner;
      this.visibleFlag = visibleFlag;
      this.onOpen = onOpen;
      this.window = window;
   }

   public void windowOpened(WindowEvent event) {
      if(!FrameOwner.shortCircuit) {
         if(this.visibleFlag) {
            return;
         }
      }

      this.onOpen.run();
   }

   public void windowClosed(WindowEvent event) {
      boolean shortCircuit = FrameOwner.shortCircuit;
      // When the host has no main window, the pending-task step is skipped, but the listener is
      // still removed.
      Window target = DesktopHost2.hostOf(this.owner).getMainWindow();
      if(!shortCircuit) {
         if(target != null) {
            target = DesktopHost2.hostOf(this.owner).getMainWindow();
            if(((MainWindow)target).getPendingTask() != null) {
               DesktopHost2.hostOf(this.owner).getMainWindow().getPendingTask().finish();
            }

            target = this.window;
         } else {
            target = this.window;
         }
      }

      // After this, later events from this window no longer reach this listener.
      target.removeWindowListener(this);
   }
}
