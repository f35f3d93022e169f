/*
 * A mouse listener that opens the owner panel's current selection on a double click; single clicks
 * and clicks with a count above two are ignored.
 */
package jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickHandler extends MouseAdapter {
   final SelectionPanel owner;

   DoubleClickHandler(SelectionPanel owner1) {
      this.owner = owner1;
   }

   public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() == 2) {
         SelectionPanel.openSelected(this.owner);
      }

   }
}
