package feature.pricehistory;

import jclient.ErrorCodes;

import belvalio.PriceHistoryContent;

/**
 * Puts stored price history content into a tab: the window shows the content's contract.
 */
class PriceHistoryContentConverter {
    private final PriceHistoryContent content;

    PriceHistoryContentConverter(PriceHistoryContent content) {
        this.content = content;
    }

    void apply(PriceHistoryTab tab) {
        ErrorCodes contract = content.getContract();
        if (!ErrorCodes.isEmpty(contract)) {
            tab.getPriceHistoryContext().setContract(contract);
        }
    }
}
