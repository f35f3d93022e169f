/*
 * On any mouse press, moves keyboard focus to the owning FilterEditPanel's chart component.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class FocusRequestAdapter extends MouseAdapter {
     final FilterEditPanel owner;

     FocusRequestAdapter(FilterEditPanel owner) {
          this.owner = owner;
     }

     public void mousePressed(MouseEvent event) {
          ((JComponent) FilterEditPanel.getChart(this.owner).asComponent()).requestFocusInWindow();
     }
}
