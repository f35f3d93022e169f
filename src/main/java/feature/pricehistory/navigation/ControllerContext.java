/*
 * Serves the store's data context to DataContextProvider callers, reading it from
 * PriceHistoryStore.dataContextOf on every call.
 */
package feature.pricehistory.navigation;

import jclient.ErrorCodes;

import trader.common.DataContextProvider;

class ControllerContext implements DataContextProvider {
    final PriceHistoryStore controller;

    ControllerContext(PriceHistoryStore controller) {
        this.controller = controller;
    }

    @Override
    public ErrorCodes getDataContext() {
        return PriceHistoryStore.dataContextOf(this.controller);
    }
}
