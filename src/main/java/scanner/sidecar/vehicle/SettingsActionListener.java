/*
 * Saves a copy of the panel's template and, only when the save succeeds, switches the panel to
 * show that saved template.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
     final SidecarPanel owner;

     SettingsActionListener(SidecarPanel owner) {
          this.owner = owner;
     }

     public void actionPerformed(ActionEvent event) {
          // The save works on a copy, so the proxy keeps its state if saving fails.
          SidecarScannerTemplate template = SidecarPanel.getTemplateProxy(this.owner).copy();
          if (SidecarPanel.saveTemplate(this.owner, template)) {
               // the builder edits the template saved: its next Done updates it
               SidecarPanel.getTemplateProxy(this.owner).setId(template.getId());
               // The current presenter is destroyed before the saved template's content is shown.
               SidecarPanel.getPresenter(this.owner).destroy();
               SidecarPanel.showTemplateContent(this.owner, template);
          }

     }
}
