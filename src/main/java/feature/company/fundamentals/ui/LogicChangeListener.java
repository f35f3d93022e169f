package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.LogicChange;
import feature.company.fundamentals.logic.LogicListener;

/**
 * Listens for changes in the Fundamentals logic model
 */
class LogicChangeListener implements LogicListener {
    final FundamentalsContentPanel owner;

    LogicChangeListener(FundamentalsContentPanel owner) {
        this.owner=owner;
    }

    @Override
    public void onChange(LogicChange change) {
        // Every logic change is passed on unfiltered, and the owner decides which changes matter.
        owner.onLogicChange(change);
    }
}
