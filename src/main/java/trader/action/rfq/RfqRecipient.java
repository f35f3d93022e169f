package trader.action.rfq;

import jccp.MarketDataUpdate;

/**
 * Takes the quote updates of a request for quote.
 */
public interface RfqRecipient {
    void onUpdate(MarketDataUpdate update);
}
