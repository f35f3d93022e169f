package feature.configure.data_holders.layout;

import jcolumn.Layout;

/**
 * Told when the layout settings page's layout was stored: the page shows it again.
 */
public class LayoutSaveCallback {
   final LayoutConfigPanel page;

   LayoutSaveCallback(final LayoutConfigPanel page) {
      this.page = page;
   }

   public void layoutStored(final Layout layout) {
      LayoutConfigPanel.panelOf(this.page).refresh();
   }
}
