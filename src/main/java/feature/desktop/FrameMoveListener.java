/*
 * Calls relayout on its DesktopHost each time the listened component is resized or moved; both
 * events are handled the same way.
 */
package feature.desktop;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameMoveListener extends ComponentAdapter {
   final DesktopHost frame;

   FrameMoveListener(DesktopHost frame) {
      this.frame = frame;
   }

   public void componentResized(ComponentEvent event) {
      this.frame.relayout();
   }

   public void componentMoved(ComponentEvent event) {
      this.frame.relayout();
   }
}
