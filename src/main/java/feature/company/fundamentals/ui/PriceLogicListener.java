package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.LogicChange;
import feature.company.fundamentals.logic.LogicListener;

/**
 * Shows the logic's new security in the price summary; layout changes leave it.
 */
class PriceLogicListener implements LogicListener {
    final PriceSummaryPanel owner;

    PriceLogicListener(PriceSummaryPanel owner) {
        this.owner = owner;
    }

    public void onChange(LogicChange change) {
        if (change.isSecurityChange()) {
            owner.setSecurity();
        }
    }
}
