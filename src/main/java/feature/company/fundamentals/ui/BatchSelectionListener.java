/*
 * Receives a batch of chosen securities and collects the symbol of each one except the compare
 * panel's current security. It hands that list to the owning handler, then replaces the compare
 * panel's request with a new provider request for the same symbols, using the panel's report type
 * and callback.
 */
package feature.company.fundamentals.ui;

import java.util.ArrayList;

import jclient.ErrorCodes;
import jsecdef.batch.BatchListener;

/**
 * Collects the symbols of a batch of securities, skipping the current
 * security, and starts a new request for them
 */
class BatchSelectionListener implements BatchListener {
    final BatchSelectionHandler owner;

    BatchSelectionListener(BatchSelectionHandler owner) {
        this.owner=owner;
    }

    @Override
    public void onBatch(ErrorCodes[] securities) {
        ArrayList symbols=new ArrayList();
        for(ErrorCodes security: securities) {
            // Comparison is by reference: for a batch A, B, C where B is the current security, the
            // list becomes A's symbol then C's.
            if(security!=FundamentalsComparePanel.getSecurity(owner.comparePanel)) {
                symbols.add(security.getSymbol());
            }
        }
        owner.setSymbols(symbols);
        FundamentalsComparePanel.setRequest(owner.comparePanel,FundamentalsComparePanel.getProvider().request(symbols,
                                             FundamentalsComparePanel.getReportType(owner.comparePanel),
                                             FundamentalsComparePanel.getCallback(owner.comparePanel)));
    }
}
