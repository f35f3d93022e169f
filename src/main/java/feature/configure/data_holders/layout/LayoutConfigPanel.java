/*
 * Configuration page for one Layout, holding a LayoutOptionsPanel. loadSettings fills that panel's
 * description and checkbox from LayoutConfigProvider; save writes them back to the provider and
 * stores the layout through the client's layout store with a LayoutSaveCallback; showing the page
 * and a save with reset both refresh the options panel.
 */
package feature.configure.data_holders.layout;

import feature.configure.ConfigException;
import feature.configure.panels.generic.GenericConfigPanel;
import feature.configure.plugins.custom.panel.ApplicableDescription;

import jcolumn.Layout;

public class LayoutConfigPanel extends GenericConfigPanel {
   private final LayoutOptionsPanel layoutPanel;
   private final Layout layout;

   public BaseLayoutPanel getOptionsPanel() {
      return this.layoutPanel;
   }

   public LayoutConfigPanel(final Layout layout) {
      this.layoutPanel = new LayoutOptionsPanel(layout);
      this.layout = layout;
      this.addPanel(this.layoutPanel, 101);
   }

   @Override
   public void save(final boolean reset) throws ConfigException {
      if(!ConfigFlags.shortCircuit) {
         super.save(reset);
         LayoutConfigProvider.getInstance().setDescription(this.layout, this.layoutPanel.getDescription());
         LayoutConfigProvider.getInstance().setLayoutEnabled(this.layout, this.layoutPanel.isCheckboxSelected());
         this.getClient().services().layoutStore().storeLayout(this.layout, new LayoutSaveCallback(this));
         if(!reset) {
            return;
         }
      }

      this.reset();
   }

   @Override
   protected void loadSettings() {
      super.loadSettings();
      ApplicableDescription desc = LayoutConfigProvider.getInstance().getDescription(this.layout);
      this.layoutPanel.setDescription(desc);
      // The checkbox follows the description's applicable flag rather than the provider's
      // isLayoutEnabled.
      this.layoutPanel.setCheckboxSelected(desc.isApplicable());
   }

   @Override
   protected void onShow() {
      super.onShow();
      this.reset();
   }

   private void reset() {
      this.layoutPanel.refresh();
   }

   public void setFilterText(final String text) {
      this.layoutPanel.setFilterText(text);
   }

   static LayoutOptionsPanel panelOf(final LayoutConfigPanel panel) {
      return panel.layoutPanel;
   }
}
