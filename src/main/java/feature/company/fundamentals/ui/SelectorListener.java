package feature.company.fundamentals.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A switch of the selector redraws the section table.
 */
class SelectorListener implements ChangeListener {
    final FundamentalsSectionConfigPanel owner;

    SelectorListener(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        owner.getTableModel().fireTableDataChanged();
    }
}
