/*
 * Saves the host's bounds through DesktopHost.saveBoundsOf whenever the listened component is
 * resized or moved; both events take the same path.
 */
package feature.desktop;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameBoundsListener extends ComponentAdapter {
   final DesktopHost host;

   FrameBoundsListener(DesktopHost host) {
      this.host = host;
   }

   public void componentResized(ComponentEvent event) {
      DesktopHost.saveBoundsOf(this.host);
   }

   public void componentMoved(ComponentEvent event) {
      DesktopHost.saveBoundsOf(this.host);
   }
}
