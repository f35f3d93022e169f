package trader.common;

import jclient.ErrorCodes;

/**
 * Something showing data of one contract, asked for that contract.
 */
public interface MarketSource {
    ErrorCodes getMarket();
}
