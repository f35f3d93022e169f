package jclient;

import jccp.MarketDataUpdate;

/** Applies top data updates to their contracts as if the server had sent them. */
public class TopDataService {

    public void submit(MarketDataUpdate update) {
        ErrorCodes contract = update.getContract();
        if (contract == null) {
            return;
        }
        update.apply(contract, update.getTopQuote());
        contract.marketData().fireUpdate();
    }
}
