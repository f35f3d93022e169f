package feature.company.fundamentals.ui;

import feature.company.fundamentals.SectionConfig;
import feature.company.fundamentals.SectionConfigurator;

/**
 * A configured section shows its new fields.
 */
class ConfigureCallback implements SectionConfigurator.Callback {
    final FundamentalsSectionConfigPanel owner;

    ConfigureCallback(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    public void onConfigured(SectionConfig section) {
        owner.getTableModel().fireTableDataChanged();
    }
}
