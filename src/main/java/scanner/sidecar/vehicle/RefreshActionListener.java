package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
     final SidecarPanel owner;

     RefreshActionListener(SidecarPanel owner) {
          this.owner = owner;
     }

     /**
      * A refresh click outside the active status does nothing.
      */
     public void actionPerformed(ActionEvent event) {
               if (SidecarPanel.statusOf(this.owner).isActive()) {
                    SidecarPanel.controllerOf(this.owner).requestScan(SidecarPanel.scanRequestOf(this.owner));
               }

     }
}
