/*
 * On a left-button release, hides the popup through the host's popup controller.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PopupReleaseListener extends MouseAdapter {
     final ScannerSidebarPanel owner;

     PopupReleaseListener(ScannerSidebarPanel owner) {
          this.owner = owner;
     }

     public void mouseReleased(MouseEvent event) {
          // Right and middle releases are ignored, so they do not close the popup.
          if (SwingUtilities.isLeftMouseButton(event)) {
               this.owner.getHost().getPopupController().hidePopup();
          }

     }
}
