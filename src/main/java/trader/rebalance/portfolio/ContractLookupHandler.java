package trader.rebalance.portfolio;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.data.ContractCallback;

/**
 * The answer to the lookup of a currency pair, handed to the handler; a pair not found is logged
 * with the symbol and currency.
 */
class ContractLookupHandler implements ContractCallback {

    private final ContractCallback handler;
    private final String currency;
    private final String symbol;

    ContractLookupHandler(ContractCallback handler, String currency, String symbol) {
        this.handler = handler;
        this.currency = currency;
        this.symbol = symbol;
    }

    public void onContract(ErrorCodes contract) {
        handler.onContract(contract);
    }

    public void onRejected(String reason) {
        Logger.warn("rebalance: no pair " + symbol + "." + currency + ": " + reason);
        handler.onRejected(reason);
    }
}
