/*
 * Contract listener that builds a new row source through the owning panel whenever the contract
 * changes, and forwards later refresh calls to that source.
 */
package feature.pricehistory.ui;

import jclient.ClientItem;

import trader.common.ui.ContractListener;

class PriceHistoryDataListener implements ContractListener {

    /**
     * Replaced on each contract change, so refresh goes to the source built for the latest
     * contract.
     */
    private ContractInfoPanel refresher;

    @Override
    public int getListenMask() {
        return 5;
    }


    @Override
    public void onContractChanged(ClientItem clientitem) {
        refresher = PriceHistoryPanel.newRowSource(owner, clientitem);
    }

    @Override
    public void refresh() {
        refresher.refresh();
    }

    @Override
    public void onRequested() {
        // Do nothing
    }

    @Override
    public void onCleared() {
        // Do nothing
    }

    PriceHistoryDataListener(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;
}
