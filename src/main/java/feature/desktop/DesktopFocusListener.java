/*
 * Passes a window's focus gained and focus lost events to the selected internal frame of a
 * FrameLayer, after FrameLayer.toFrameEvent has converted them. Unless FrameOwner.shortCircuit is
 * set, an event is dropped when no frame is selected.
 */
package feature.desktop;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class DesktopFocusListener implements WindowFocusListener {
   final FrameLayer desktop;

   DesktopFocusListener(FrameLayer desktop) {
      this.desktop = desktop;
   }

   public void windowGainedFocus(WindowEvent event) {
      // Any selected frame must be a DragFriendlyInternalFrame, or this cast throws.
      DragFriendlyInternalFrame selected = (DragFriendlyInternalFrame)this.desktop.getSelectedFrame();
      if(!FrameOwner.shortCircuit) {
         if(selected == null) {
            return;
         }
      }

      selected.fireWindowGainedFocus(this.desktop.toFrameEvent(event));
   }

   public void windowLostFocus(WindowEvent event) {
      DragFriendlyInternalFrame selected = (DragFriendlyInternalFrame)this.desktop.getSelectedFrame();
      if(!FrameOwner.shortCircuit) {
         if(selected == null) {
            return;
         }
      }

      selected.fireWindowLostFocus(this.desktop.toFrameEvent(event));
   }
}
