package feature.company.fundamentals.ui;

import javax.swing.SwingUtilities;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionsStore;

/**
 * Opens the dialog of the sections that can be added, once the store offered them.
 */
class SectionsEditListener implements SectionsStore.EditListener {
    final FundamentalsSectionConfigPanel panel;

    SectionsEditListener(FundamentalsSectionConfigPanel panel) {
        this.panel = panel;
    }

    public void onEdit(ActiveSections available) {
        SwingUtilities.invokeLater(new OpenSectionsTask(this, available));
    }
}
