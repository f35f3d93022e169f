/*
 * Keeps FrameOwner tracking in step with a frame's window. On open, it schedules OpenTask through
 * Logger.runLater, and that task turns tracking on. Deiconify schedules DeiconifyTask the same
 * way. Iconify and close turn tracking off at once.
 */
package feature.desktop;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jutils.Logger;

class FrameWindowListener extends WindowAdapter {
   final FrameOwner frame;

   FrameWindowListener(FrameOwner frame) {
      this.frame = frame;
   }

   public void windowOpened(WindowEvent event) {
      Logger.runLater(new OpenTask(this));
   }

   public void windowIconified(WindowEvent event) {
      FrameOwner.updateTracking(this.frame, false);
   }

   public void windowDeiconified(WindowEvent event) {
      Logger.runLater(new DeiconifyTask(this));
   }

   public void windowClosed(WindowEvent event) {
      FrameOwner.updateTracking(this.frame, false);
   }
}
