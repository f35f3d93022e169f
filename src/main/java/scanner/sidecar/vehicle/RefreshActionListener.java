/*
 * On an action, expands the fields section through the zippy group, but only when the universe
 * section is currently expanded.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
     final SidecarPanel owner;

     RefreshActionListener(SidecarPanel owner) {
          this.owner = owner;
     }

     public void actionPerformed(ActionEvent event) {
               // If the universe section is collapsed, nothing changes.
               if (SidecarPanel.getUniverseZippy(this.owner).isExpanded()) {
                    SidecarPanel.getZippyGroup(this.owner).expand(SidecarPanel.getFieldsZippy(this.owner));
               }

     }
}
