/*
 * Runnable that refreshes the owning panel's current row source, or does nothing while the panel
 * has none.
 */
package feature.pricehistory.ui;

class PriceHistoryRefreshTask implements Runnable {
    PriceHistoryRefreshTask(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;

    @Override
    public void run() {
        // Read at run time, so the task refreshes whichever source is current when it runs, not
        // when it was created.
        ContractInfoPanel infoPanel = PriceHistoryPanel.getRowSource(owner);
        if (!PriceHistoryActions.debugMode) {
            if (infoPanel == null) {
                return;
            }
            infoPanel = PriceHistoryPanel.getRowSource(owner);
        }
        infoPanel.refresh();
    }
}
