package feature.company.fundamentals.ui;

import feature.company.fundamentals.SectionsListener;

/**
 * Changed sections redraw the section table.
 */
class SectionsChangeListener implements SectionsListener {
    final FundamentalsSectionConfigPanel owner;

    SectionsChangeListener(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    public void onSectionsChanged() {
        owner.getTableModel().fireTableDataChanged();
    }
}
