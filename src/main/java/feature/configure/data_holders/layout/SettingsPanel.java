package feature.configure.data_holders.layout;

import javax.swing.JPanel;

import feature.configure.plugins.custom.panel.ApplicableDescription;

/**
 * Where a layout applies, as the layout settings page edits it.
 */
public class SettingsPanel extends JPanel {
   private ApplicableDescription description = new ApplicableDescription();

   public ApplicableDescription getDescription() {
      return this.description;
   }

   public void setDescription(final ApplicableDescription description) {
      this.description = description == null ? new ApplicableDescription() : description;
   }
}
