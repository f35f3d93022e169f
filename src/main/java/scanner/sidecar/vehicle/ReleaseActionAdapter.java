/*
 * Turns a left-button mouse release into a call to the wrapped ActionListener.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ReleaseActionAdapter extends MouseAdapter {
     final ActionListener listener;
     final ScannerSidebarPanel owner;

     ReleaseActionAdapter(ScannerSidebarPanel owner, ActionListener listener) {
          this.owner = owner;
          this.listener = listener;
     }

     public void mouseReleased(MouseEvent event) {
          if (SwingUtilities.isLeftMouseButton(event) && this.listener != null) {
               // The listener receives null instead of an ActionEvent, so it must not rely on the
               // event. A null listener is skipped.
               this.listener.actionPerformed(null);
          }

     }
}
