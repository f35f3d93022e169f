package feature.company.fundamentals.ui;

import java.util.ArrayList;
import java.util.List;

import jsecdef.batch.BatchListener;

/**
 * Takes a batch of securities into a compare panel: their symbols are compared with its security.
 */
class BatchSelectionHandler {
    final FundamentalsComparePanel comparePanel;
    private final BatchListener listener = new BatchSelectionListener(this);
    private List symbols = new ArrayList();

    BatchSelectionHandler(FundamentalsComparePanel comparePanel) {
        this.comparePanel = comparePanel;
    }

    BatchListener getListener() {
        return listener;
    }

    List getSymbols() {
        return symbols;
    }

    void setSymbols(List symbols) {
        this.symbols = symbols;
    }
}
