/*
 * Disposes the filter popup as soon as its window loses activation, for example when the user
 * clicks elsewhere.
 */
package scanner.sidecar.vehicle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PopupCloseAdapter extends WindowAdapter {
     final FilterDialog popup;

     PopupCloseAdapter(FilterDialog popup) {
          this.popup = popup;
     }

     public void windowDeactivated(WindowEvent event) {
          this.popup.dispose();
     }
}
