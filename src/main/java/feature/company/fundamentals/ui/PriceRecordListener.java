package feature.company.fundamentals.ui;

import java.util.Collections;
import java.util.List;

import jclient.RecordElement;

/**
 * Shows the target price again when the security's prices change.
 */
class PriceRecordListener implements jclient.record.RecordSource {
    final PriceSummaryPanel owner;

    PriceRecordListener(PriceSummaryPanel owner) {
        this.owner = owner;
    }

    public List getRecords() {
        return Collections.EMPTY_LIST;
    }

    public void bind(RecordElement record) {
        javax.swing.SwingUtilities.invokeLater(owner::updatePercentChange);
    }
}
