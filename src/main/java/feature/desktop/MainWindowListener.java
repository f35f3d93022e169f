package feature.desktop;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import veldaren.plaf.CloseReasonEvent;

import jutils.Logger;

/**
 * Translates main window events into FrameOwner callbacks.
 */
class MainWindowListener extends WindowAdapter {
   final FrameOwner frame;

   MainWindowListener(FrameOwner frame) {
      this.frame = frame;
   }

   /**
    * Goes on only if the frame is collapsible or can show itself, and it can dock. For
    * WINDOW_CLOSING, the internal state is restored first. The reason passed on comes from a
    * CloseReasonEvent, or is 0 for any other event.
    */
   public void windowClosing(WindowEvent event) {
      boolean shortCircuit = FrameOwner.shortCircuit;
      int value = this.frame.isCollapsible() ? 1 : 0;
      if(!shortCircuit) {
         if(value == 0) {
            value = this.frame.canShowSelf() ? 1 : 0;
            if(value == 0) {
               return;
            }
         }

         value = this.frame.canDock() ? 1 : 0;
         if(value == 0) {
            return;
         }

         if(event.getID() == WindowEvent.WINDOW_CLOSING) {
            FrameOwner.restoreInternalOf(this.frame);
         }

         value = event instanceof CloseReasonEvent ? ((CloseReasonEvent)event).getReason() : 0;
      }

      this.frame.onLayoutChanged(false, value);
   }

   public void windowClosed(WindowEvent event) {
      // The suppressed flag makes onClosed run at most once. After the first close the listener is
      // removed and the flag is set.
      boolean suppressed = FrameOwner.isSuppressed(this.frame);
      if(!FrameOwner.shortCircuit) {
         if(suppressed) {
            return;
         }

         event.getWindow().removeWindowListener(this);
         this.frame.onClosed();
         FrameOwner.setSuppressed(this.frame, true);
      }

   }

   public void windowIconified(WindowEvent event) {
      this.frame.onMinimized();
   }

   public void windowDeiconified(WindowEvent event) {
      int state = this.frame.getExtendedState();
      if(!FrameOwner.shortCircuit) {
         // When the iconified state is sticky, the ICONIFIED bit is cleared on deiconify and
         // the other state bits are kept.
         if(Logger.isIconifiedStateSticky()) {
            if((state & Frame.ICONIFIED) != 0) {
               this.frame.setExtendedState(state & ~Frame.ICONIFIED);
            }
         }

         this.frame.onRestored();
      }
   }

   public void windowActivated(WindowEvent event) {
      this.frame.onActivated();
   }

   public void windowOpened(WindowEvent event) {
      this.frame.onOpened();
   }

   public void windowStateChanged(WindowEvent event) {
      // The restore timer is stopped before the default handling runs.
      FrameOwner.stopRestoreTimerOf(this.frame);
      super.windowStateChanged(event);
   }
}
