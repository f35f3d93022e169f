package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionsStoreListener;

/**
 * Sections saved elsewhere become the editor's working sections.
 */
class SectionSelectionListener implements SectionsStoreListener {
    final FundamentalsSectionConfigPanel owner;

    SectionSelectionListener(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    public void onStoreChanged(ActiveSections saved) {
        owner.setActiveSections(saved);
    }
}
