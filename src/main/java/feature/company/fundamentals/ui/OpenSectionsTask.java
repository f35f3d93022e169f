package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;

/**
 * Opens the sections dialog for a list of sections
 */
class OpenSectionsTask implements Runnable {
    final ActiveSections sections;
    final SectionsEditListener parent;

    /**
     * Instantiates a new OpenSectionsTask
     *
     * @param owner the owning component
     * @param sections the list of sections to be opened
     */
    OpenSectionsTask(SectionsEditListener owner, ActiveSections sections) {
        parent=owner;
        this.sections=sections;
    }

    @Override
    public void run() {
        // The active sections and show-defaults flag are read from the panel when the task runs,
        // not when it was created.
        new feature.company.fundamentals.SectionsDialog(parent.panel,
                                             sections,
                                             FundamentalsSectionConfigPanel.getActiveSections(parent.panel),
                                             FundamentalsSectionConfigPanel.isShowDefaults(parent.panel));
    }
}
