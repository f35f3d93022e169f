/*
 * On a change event, refreshes the SidecarPanel's card, then packs the host window and revalidates
 * its root pane so the window takes on the new content size.
 */
package scanner.sidecar.vehicle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LayoutChangeListener implements ChangeListener {
     final SidecarPanel owner;

     LayoutChangeListener(SidecarPanel owner) {
          this.owner = owner;
     }

     public void stateChanged(ChangeEvent event) {
          SidecarPanel.refreshCard(this.owner);
          // pack resizes the window to the preferred size of the refreshed card before the root
          // pane is laid out again.
          this.owner.getHost().pack();
          this.owner.getHost().getRootPane().revalidate();
     }
}
