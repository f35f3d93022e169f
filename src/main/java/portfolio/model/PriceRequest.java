package portfolio.model;

import java.util.Collection;

/**
 * The rebalancer's request for the value in the base currency of one unit of each contract (DLV),
 * handed on by conid once all have come or the time is up.
 */
class PriceRequest extends DlvRequestor {

    PriceRequest(Collection contracts, int timeoutMs, DlvCallback callback) {
        super(contracts, timeoutMs, callback);
    }
}
