package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
     final SidecarPanel owner;

     SettingsActionListener(SidecarPanel owner) {
          this.owner = owner;
     }

     /**
      * The old content is destroyed only after the new template is confirmed; a declined
      * confirmation leaves everything unchanged.
      */
     public void actionPerformed(ActionEvent event) {
          SidecarScannerTemplate template = SidecarPanel.editorOf(this.owner).createTemplate();
          if (SidecarPanel.confirmTemplateFor(this.owner, template)) {
               SidecarPanel.contentOf(this.owner).destroy();
               SidecarPanel.applyTemplateFor(this.owner, template);
          }

     }
}
