/*
 * On a click on the plain text button, asks the vehicle panel to show its popup just below that
 * button.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupOpenAdapter extends MouseAdapter {
     final PlainTextButton source;
     final SearchBarPanel owner;

     PopupOpenAdapter(SearchBarPanel owner, PlainTextButton source) {
          this.owner = owner;
          this.source = source;
     }

     public void mouseClicked(MouseEvent event) {
          // x subtracts the button's left inset so the popup lines up with the button's outer
          // edge. y is the button's bottom minus 3, so a button at y = 10 with height 20 gives y =
          // 27, overlapping it slightly.
          SidecarVehiclePanel.showPopupFor(this.owner.panel, this.source, this.source.getX() - this.source.getInsets().left, this.source.getY() + this.source.getHeight() - 3);
     }
}
